package unnamed;

/**
 * Limits of the event store: how many events one load returns and how old an event may get.
 */
public final class EventStoreConfig {
    public final int loadBatchSize;
    public final long cleanupAgeMs;

    public EventStoreConfig(int loadBatchSize, long cleanupAgeMs) {
        this.loadBatchSize = loadBatchSize;
        this.cleanupAgeMs = cleanupAgeMs;
    }
}
