package unnamed;

public abstract class CallbackRunnable implements Runnable {

    private final ErrorCallback callback;

    // Constructor without callback
    public CallbackRunnable() {
        callback = null;
    }

    // Constructor with callback
    public CallbackRunnable(ErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Exceptions from execute never escape run. Errors are not caught.
        try {
            execute();
        } catch (Exception e) {
            onError(e);
        }
    }

    // Main execution method
    public abstract void execute();

    // Default error handling
    public void onError(Exception e) {
        // With no callback, the exception is silently dropped.
        if (callback != null) {
            callback.onError(e);
        }
    }

    // Getter for callback
    public final ErrorCallback getCallback() {
        return callback;
    }

}
