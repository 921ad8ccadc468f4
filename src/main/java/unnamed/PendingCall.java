package unnamed;

/** A call made through a JS bridge that is still running; handle cancels it. */
public final class PendingCall {
    public final JsBridge bridge;
    public final Cancellable handle;

    public PendingCall(JsBridge bridge, Cancellable handle) {
        this.bridge = bridge;
        this.handle = handle;
    }
}
