package unnamed;

/**
 * Turns a seek time into the stream's own target position (such as a sample number).
 */
public interface TimestampScaler {
    long scaleTimestamp(long timeUs);
}
