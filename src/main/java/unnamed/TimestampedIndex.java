/*
 * Immutable pair of a long timestamp and an int index.
 */
package unnamed;

public final class TimestampedIndex {

    public final long timestamp;
    public final int index;

    public TimestampedIndex(long timestamp, int index) {
        this.timestamp = timestamp;
        this.index = index;
    }
}
