package unnamed;

// Handle to a cancellable operation.
public interface Cancellable
{
    /**
     * Stops the operation. isActive reports whether it is still running.
     */
    void cancel();
    boolean isActive();
}
