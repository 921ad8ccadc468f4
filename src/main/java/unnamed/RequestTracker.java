package unnamed;

/** Tracks the signal request in progress: the pending and current request, its error and callback. */
public final class RequestTracker {
    public Object pending;
    public boolean active;
    public Object request;
    public Object error;
    public Object callback;

    public final synchronized void onRequest() {
        this.active = true;
    }
}
