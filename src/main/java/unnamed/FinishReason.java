/*
 * Seven finish-reason constants; ordinals follow declaration order, so inserting one shifts every
 * later ordinal.
 */
package unnamed;

public enum FinishReason {
    UNKNOWN,
    UNSPECIFIED,
    STOP,
    MAX_TOKENS,
    SAFETY,
    RECITATION,
    OTHER
}
