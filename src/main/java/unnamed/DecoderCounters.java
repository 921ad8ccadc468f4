package unnamed;

/**
 * Counts of a decoder's work; a reader synchronizes on it to see the latest counts.
 */
public final class DecoderCounters {
}
