package unnamed;

/** The parser of plain MP4 streams. */
public final class PrimaryStreamParser implements StreamParser {
}
