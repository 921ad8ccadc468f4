package unnamed;

/**
 * Parses a sample of subtitle data into cues.
 */
public interface SubtitleParser {
    /** Parses length bytes of data from offset and hands the cues to output as one CueBatch. */
    void parseCues(byte[] data, int offset, int length, CueConsumer output);
}
