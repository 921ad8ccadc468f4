package unnamed;

/** A failed attempt that may be retried: its log marker and the error to throw when giving up. */
public final class RetryAttempt {
    public final Object marker;
    public final int kind;
    public final Object error;

    public RetryAttempt(String marker, int kind, Object error) {
        this.marker = marker;
        this.kind = kind;
        this.error = error;
    }
}
