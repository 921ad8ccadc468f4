package unnamed;

/**
 * Collects the values of a LoadingInfo.
 */
public final class LoadingInfoBuilder {
    public long playbackPositionUs;
    public float playbackSpeed;
    public long loadTimeUs;
    public int loadFlags;
}
