package unnamed;

/**
 * A media period loading a single stream, which knows the latest sample time it has queued.
 */
public final class LoadingPeriod {
    public long largestQueuedTimestampUs = Long.MIN_VALUE;

    public final long getLargestQueuedTimestampUs(boolean includeDisabledTracks) {
        return this.largestQueuedTimestampUs;
    }
}
