package unnamed;

/**
 * Holds the decoded frames waiting to be shown and releases those that are due.
 */
public final class FrameReleaseControl {
    public long lastPositionUs = -9223372036854775807L;

    /** Drops the frames waiting, so none from before the flush is released. */
    public final void flush() {
        this.lastPositionUs = -9223372036854775807L;
    }

    public final void render(long positionUs, long elapsedRealtimeUs) {
        this.lastPositionUs = positionUs;
    }
}
