package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The parallax store, in the "orbit_parallax_unlocks" preferences: the original and depth images
 * (URLs or file paths) that the parallax wallpaper shows.
 */
public final class UnlockStore {
    private static UnlockStore instance;
    private final SharedPreferences prefs;

    private UnlockStore(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("orbit_parallax_unlocks", Context.MODE_PRIVATE);
    }

    public static synchronized UnlockStore getInstance(Context context) {
        if (instance == null) instance = new UnlockStore(context);
        return instance;
    }

    public void saveWallpaper(String original, String depth) {
        prefs.edit().putString("wallpaper_original", original).putString("wallpaper_depth", depth).apply();
    }

    /** The stored original image (URL or file path) of the parallax wallpaper, or null. */
    public String getOriginal() {
        return prefs.getString("wallpaper_original", null);
    }

    /** The stored depth map (URL or file path) of the parallax wallpaper, or null. */
    public String getDepth() {
        return prefs.getString("wallpaper_depth", null);
    }
}
