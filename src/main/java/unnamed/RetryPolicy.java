package unnamed;

/** The timeout of a request's current attempt, and how many retries it has had. */
public final class RetryPolicy {
    public int timeoutMs;
    public int retryCount;

    public RetryPolicy(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }
}
