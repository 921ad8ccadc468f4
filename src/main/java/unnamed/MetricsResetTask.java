package unnamed;

/**
 * Clears the dropped-event counts of a store once they have been reported.
 */
public final class MetricsResetTask {
    public final EventStore store;

    public MetricsResetTask(EventStore store) {
        this.store = store;
    }
}
