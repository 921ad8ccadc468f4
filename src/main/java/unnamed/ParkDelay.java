package unnamed;

/**
 * Blocks and wakes threads.
 */
public interface ParkDelay {
    void parkNanos(long nanos);

    void unpark(Thread thread);
}
