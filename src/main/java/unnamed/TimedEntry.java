package unnamed;

/** An entry of an ExpiringQueue, with the wall-clock time it was added. */
public final class TimedEntry {
    public final Object value;
    public final long timestamp;

    public TimedEntry(Object value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }
}
