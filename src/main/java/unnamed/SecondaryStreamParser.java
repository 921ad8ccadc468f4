package unnamed;

/** The parser of fragmented MP4 streams. */
public final class SecondaryStreamParser implements StreamParser {
}
