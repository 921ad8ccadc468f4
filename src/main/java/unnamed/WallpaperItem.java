package unnamed;

/**
 * One wallpaper of the server list. path is the file's path on the server (relative to the
 * download host); pricing is "free" or a price.
 */
public class WallpaperItem {
    public final String path;
    public final String category;
    public final String thumbPath;
    public final String pricing;
    public final String size;
    public final String downloads;

    public WallpaperItem(String path, String category, String thumbPath, String pricing, String size, String downloads) {
        this.path = path;
        this.category = category;
        this.thumbPath = thumbPath;
        this.pricing = pricing;
        this.size = size;
        this.downloads = downloads;
    }
}
