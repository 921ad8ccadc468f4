/*
 * Holds one launcher theme as read from JSON through Gson, where each SerializedName maps a JSON
 * key onto a field. Besides plain accessors it derives several values: a default category, paid
 * and test flags from the price and status strings, and up to four parsed colors with a gray
 * fallback. It also builds full thumbnail or zip URLs by putting a caller-supplied base in front
 * of relative paths. Some fields also have setters so themes can be built in code.
 */
package zennotec.launcher.jarvis.themes;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** Model class for launcher theme data */
public class JarvisTheme implements Serializable {

  /**
   * The JSON key is _id, not id.
   */
  @SerializedName("_id")
  private String id;

  @SerializedName("name")
  private String name;

  @SerializedName("category")
  private String category;

  @SerializedName("status")
  private String status;

  @SerializedName("colors")
  private List<String> colors;

  @SerializedName("price")
  private String price;

  @SerializedName("wallpaper_type")
  private String wallpaperType;

  @SerializedName("wallpaper_src")
  private String wallpaperSrc;

  @SerializedName("home_widget")
  private String home_widget;

  @SerializedName("icons_pack")
  private String icons_pack;

  @SerializedName("download_count")
  private int downloadCount;

  @SerializedName("thumb_path")
  private String thumbPath;

  @SerializedName("zip_path")
  private String zipPath;

  @SerializedName("screenshots")
  private List<String> screenshots;

  @SerializedName("created_at")
  private String createdAt;

  // Getters
  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getCategory() {
    // A theme without a category is grouped under General, so callers never get null here.
    return category != null ? category : "General";
  }

  public String getStatus() {
    return status;
  }

  public List<String> getColors() {
    return colors;
  }

  public String getPrice() {
    return price;
  }

  public String getWallpaperType() {
    return wallpaperType;
  }

  public String getWallpaperSrc() {
    return wallpaperSrc;
  }

  public int getDownloadCount() {
    return downloadCount;
  }

  public String getThumbPath() {
    return thumbPath;
  }

  public String getZipPath() {
    return zipPath;
  }

  public List<String> getScreenshots() {
    return screenshots;
  }

  public String getCreatedAt() {
    return createdAt;
  }

  public String getHomeWidget() {
    return home_widget;
  }

  public String getIconsPack() {
    return icons_pack;
  }

  // Helper method to check if theme is paid
  public boolean isPaid() {
    // Case-insensitive and null-safe because the literal is the receiver, so a null price counts
    // as not paid.
    return "paid".equalsIgnoreCase(price);
  }

  // Helper method to check if theme is in test mode
  public boolean isTestMode() {
    // The same null-safe, case-insensitive check, made against the status string.
    return "test".equalsIgnoreCase(status);
  }

  // Parses the color at the given index, falling back to gray
  private int parseColor(int index) {
    try {
      // Bounds and null are checked before parsing, and Color.parseColor throws on an unreadable
      // string, so every failure ends at the gray fallback. Example: colors [#FF0000] gives red
      // for getColor1 and gray for getColor2, since index 1 is out of range.
      if (colors != null && colors.size() > index && colors.get(index) != null) {
        return Color.parseColor(colors.get(index));
      }
    } catch (Exception e) {
      // Fallback to default
    }
    // Opaque medium gray, used whenever a color cannot be read.
    return 0xFF888888;
  }

  public int getColor1() {
    return parseColor(0);
  }

  public int getColor2() {
    return parseColor(1);
  }

  public int getColor3() {
    return parseColor(2);
  }

  public int getColor4() {
    return parseColor(3);
  }

  // Helper to get full URL for thumbnail
  public String getFullThumbUrl(String baseUrl) {
    if (thumbPath == null) return null;
    // Absolute, app-resource and file paths pass through unchanged. Anything else is appended to
    // baseUrl with no separator added, so baseUrl must end with a slash when the path does not
    // start with one.
    if (thumbPath.startsWith("http")
        || thumbPath.startsWith("android.resource")
        || thumbPath.startsWith("file://")) return thumbPath;
    return baseUrl + thumbPath;
  }

  // Helper to get full URL for zip file
  public String getFullZipUrl(String baseUrl) {
    if (zipPath == null) return null;
    // Only an http prefix, which also covers https, passes through here. Every other path gets
    // baseUrl in front.
    if (zipPath.startsWith("http")) return zipPath;
    return baseUrl + zipPath;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public void setScreenshots(List<String> screenshots) {
    this.screenshots = screenshots;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setThumbPath(String thumbPath) {
    this.thumbPath = thumbPath;
  }

  public void setWallpaperType(String wallpaperType) {
    this.wallpaperType = wallpaperType;
  }
}
