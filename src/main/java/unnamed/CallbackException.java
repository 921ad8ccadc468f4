package unnamed;

/**
 * Wraps an exception thrown by a load callback.
 */
public final class CallbackException extends RuntimeException {
    public CallbackException(Throwable cause) {
        super(cause);
    }
}
