package unnamed;

/**
 * A span laying the spanned text horizontally inside vertical text.
 */
public final class CueSpanImage {
}
