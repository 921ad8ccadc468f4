/*
 * Builds WallpaperRecord messages, starting from the given default instance.
 */
package unnamed;

/** Builder of WallpaperRecord. */
public final class WallpaperRecordBuilder extends MessageBuilder {
    public WallpaperRecordBuilder(WallpaperRecord defaultInstance) {
        super(defaultInstance);
    }
}
