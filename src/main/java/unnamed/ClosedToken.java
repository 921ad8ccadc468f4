package unnamed;

/**
 * Marks a closed channel and keeps the cause it was closed with.
 */
public final class ClosedToken {
    public final Throwable cause;

    public ClosedToken(Throwable cause) {
        this.cause = cause;
    }

    public Throwable getCause() {
        return this.cause;
    }
}
