package unnamed;

/**
 * Sends stored events to their backends; holds the event store and the store of drop counts.
 */
public final class EventUploader {
    public final EventStore eventStore;
    public final EventStore metricsStore;

    public EventUploader(EventStore eventStore, EventStore metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }
}
