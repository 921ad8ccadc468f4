package unnamed;

/**
 * Times the collection of request signals.
 */
public interface SignalTimer {
    void start();
}
