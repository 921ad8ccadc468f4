package unnamed;

/**
 * One period of a media source: prepared, asked to load, and read through its sample streams.
 */
public interface MediaPeriod {
    /** Adjusts a seek position to one the period can seek to. */
    long toLocalTime(long positionUs);

    long getBufferedPositionUs();

    long getNextLoadPositionUs();

    void discardBuffer(long positionUs);

    void maybeThrowError();

    void prepare(MediaPeriodCallback callback, long positionUs);

    long seekToUs(long positionUs, SeekOptions seekParameters);

    void reevaluateBuffer(long positionUs);

    boolean isLoading();

    boolean continueLoading(LoadingInfo loadingInfo);

    long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs);

    /** The position after a discontinuity, or a sentinel when there is none. */
    long getAdjustedPositionUs();

    TrackGroups getTrackGroups();
}
