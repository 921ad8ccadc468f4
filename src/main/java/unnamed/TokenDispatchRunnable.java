package unnamed;

/**
 * Hands the token of the activity being recreated to its lifecycle callbacks (kind 1).
 */
public final class TokenDispatchRunnable implements Runnable {
    public final RecreateLifecycleCallbacks callbacks;
    public final int kind;
    public final Object token;

    public TokenDispatchRunnable(RecreateLifecycleCallbacks callbacks, int kind, Object token) {
        this.callbacks = callbacks;
        this.kind = kind;
        this.token = token;
    }

    @Override
    public final void run() {
        this.callbacks.currentlyRecreatingToken = this.token;
    }
}
