/*
 * Builder for TimedPayload; it passes the given default instance on to VP0's constructor.
 */
package unnamed;

/** Builder of TimedPayload. */
public final class Ae0 extends VP0 {
    public Ae0(TimedPayload defaultInstance) {
        super(defaultInstance);
    }
}
