package unnamed;

/**
 * Holds one runnable an owner has posted and may still cancel; kind tells the owner's role (15:
 * the background check of a ScreenTrackingHelper).
 */
public final class JobDispatcher {
    public final int kind;
    public final Object owner;
    public Object pendingRunnable;

    public JobDispatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
