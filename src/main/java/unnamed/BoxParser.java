package unnamed;

/** Reads the boxes of an ISO media file (the bundled mp4 parser). */
public interface BoxParser {
}
