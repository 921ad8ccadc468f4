/*
 * Holds one shared TimeSource instance, INSTANCE, for callers to reuse.
 */
package unnamed;

/** The system clock. */
public final class DefaultTimeSource implements TimeSource {
    public static final DefaultTimeSource INSTANCE = new DefaultTimeSource();
}
