package unnamed;

/**
 * Records when the owner's app was last seen in use; kind tells the owner's role (14: engagement
 * of a ScreenTrackingHelper).
 */
public final class PollTask {
    public final int kind;
    public final Object owner;
    public long lastUpdateMillis;

    public PollTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void update(boolean force, long nowMillis) {
        if (force || nowMillis > this.lastUpdateMillis) {
            this.lastUpdateMillis = nowMillis;
        }
    }
}
