package unnamed;

/**
 * The format of a media track: frame size and colour for video, and the offset added to sample
 * times (Long.MAX_VALUE when samples carry absolute times).
 */
public final class VideoFormat {
    public final int width;
    public final int height;
    public final ColorSpec colorInfo;
    public final long timeOffsetUs;

    public VideoFormat(VideoFormatBuilder builder) {
        this.width = builder.width;
        this.height = builder.height;
        this.colorInfo = builder.colorInfo;
        this.timeOffsetUs = builder.timeOffsetUs;
    }
}
