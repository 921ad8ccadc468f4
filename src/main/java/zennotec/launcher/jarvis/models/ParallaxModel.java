/*
 * Holds one parallax wallpaper's data: a fixed id, title, category, paths for the image, depth map
 * and thumbnail, and a paid flag. A download count can also change after construction.
 */
package zennotec.launcher.jarvis.models;

/**
 * One parallax (depth) wallpaper of the server list: the original image, its depth map and a
 * thumbnail, with its category and whether it is paid.
 */
public class ParallaxModel {
    private final String id;
    private final String title;
    private final String category;
    private final String originalPath;
    private final String depthPath;
    private final String thumbnailPath;
    private final boolean paid;
    /**
     * Starts at 0 and is the only field that can change, through setDownloads.
     */
    private int downloads;

    /**
     * None of the values are checked, so any string may be null.
     */
    public ParallaxModel(String id, String title, String category, String originalPath, String depthPath, String thumbnailPath, boolean paid) {
        this.id = id;
        this.title = title;
        this.category = category;
        this.originalPath = originalPath;
        this.depthPath = depthPath;
        this.thumbnailPath = thumbnailPath;
        this.paid = paid;
    }

    public String getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getDepthPath() {
        return depthPath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public boolean isPaid() {
        return paid;
    }

    public int getDownloads() {
        return downloads;
    }

    public void setDownloads(int downloads) {
        this.downloads = downloads;
    }
}
