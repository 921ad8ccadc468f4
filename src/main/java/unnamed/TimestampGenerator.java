package unnamed;

/**
 * Makes request timestamps.
 */
public interface TimestampGenerator {
}
