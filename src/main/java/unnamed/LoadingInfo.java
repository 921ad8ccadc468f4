package unnamed;

/**
 * The player's state when it asks a period to load more.
 */
public final class LoadingInfo {
    public final long playbackPositionUs;
    public final float playbackSpeed;
    public final long loadTimeUs;
    public final int loadFlags;

    public LoadingInfo(LoadingInfoBuilder builder) {
        this.playbackPositionUs = builder.playbackPositionUs;
        this.playbackSpeed = builder.playbackSpeed;
        this.loadTimeUs = builder.loadTimeUs;
        this.loadFlags = builder.loadFlags;
    }
}
