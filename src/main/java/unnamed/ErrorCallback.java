package unnamed;

/** Told about an exception a CallbackRunnable's work threw. */
public interface ErrorCallback {
    void onError(Exception e);
}
