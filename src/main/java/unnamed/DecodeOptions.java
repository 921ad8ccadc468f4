package unnamed;

/**
 * Options a decode is made with.
 */
public final class DecodeOptions {
}
