package unnamed;

/**
 * Collects the values of a VideoFormat; unset sizes are -1.
 */
public final class VideoFormatBuilder {
    public int width = -1;
    public int height = -1;
    public ColorSpec colorInfo;
    public long timeOffsetUs = Long.MAX_VALUE;
}
