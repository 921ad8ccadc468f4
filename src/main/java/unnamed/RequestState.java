package unnamed;

/**
 * The state of a pending request: its task and listener, guarded by lock; threads waiting for the
 * request wait on lock.
 */
public final class RequestState {
    public final Object lock = new Object();
    public Object pendingTask;
    public Object listener;
}
