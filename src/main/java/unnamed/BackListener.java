package unnamed;

/**
 * Receives the steps of a back gesture.
 */
public interface BackListener {
    void start(BackEventWrapper event);

    void progress(BackEventWrapper event);

    void invoke();

    void cancel();
}
