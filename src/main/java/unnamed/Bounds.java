package unnamed;

/**
 * Bounds whose top edge is read through a property reference.
 */
public final class Bounds {
    public long top;

    public static long topOf(Bounds bounds) {
        return bounds.top;
    }
}
