/*
 * Keeps one process-wide launcher theme and paints its images onto the launcher's screens. A theme
 * comes from a folder of images plus an optional theme.json, or from bundled assets for the test
 * theme. Loading builds a Theme whose assets hold a URL or path per image, stores it in
 * currentTheme, may write colors and icon modes to preferences, records saved_theme_id and posts a
 * change notice to the main thread. The applyTheme overloads and the loadImage helpers read
 * currentTheme and hand each URL to Glide, which fills views asynchronously. getInstance(Context)
 * must run once before the no-argument getInstance, and setWallpaper pushes the theme's static,
 * live or parallax wallpaper to the system unless the manual-wallpaper flag in the Mypref
 * preferences is set.
 */
package zennotec.launcher.jarvis.themes;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import zennotec.launcher.jarvis.MainActivity;
import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.dialer.DialerActivity;
import zennotec.launcher.jarvis.diyfragments.LiveWallService;
import zennotec.launcher.jarvis.parallax.ParallaxWallpaperService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AllAppsFragment;
import unnamed.AppUtils;
import unnamed.BroadcastHub;
import unnamed.CategoryFragment;
import unnamed.ContextRunnable;
import unnamed.DialerFragment;
import com.bumptech.glide.RequestBuilder;
import unnamed.JarvisHomeFragment;
import unnamed.PrefsWriter;
import unnamed.RecentAppsFragment;
import unnamed.SearchFragment;
import unnamed.ShortcutIconLoader;
import unnamed.ThemeRunnable;
import unnamed.UiTask;
import unnamed.UnlockStore;
import unnamed.WidgetPageFragment;

/**
 * Singleton: the constructor is private and instances come only from getInstance, so every caller
 * shares the same currentTheme and listener list.
 */
public class ThemeManager {

    /**
     * Created lazily by getInstance(Context); both getInstance methods are synchronized on the
     * class, so two threads cannot build two instances.
     */
    private static ThemeManager instance;
    /**
     * Always the application context, set in the constructor; it is used for preferences, files
     * and Glide even when callers pass an activity.
     */
    private Context context;

    /**
     * Null means the default look; isCustomThemeActive and every applyTheme overload test it
     * first. It is volatile so a theme set on one thread is seen by readers on another, though
     * fields of the Theme itself are changed in place by initializeTheme and
     * setManualWallpaperActive.
     */
    private volatile Theme currentTheme;

    /**
     * Besides the toast, it restarts MainActivity as the only activity in a fresh task: CLEAR_TASK
     * drops the existing stack, and NEW_TASK lets the start come from a non-activity context.
     */
    public static void showDefaultThemeToast(Context context){
        Toast.makeText(context,"Applied Default Theme",Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);

    }
    public static void showParallaxDownloadError(Context context){
        Toast.makeText(context, "Failed to download parallax images", Toast.LENGTH_SHORT).show();

    }
    /**
     * Glide's clearDiskCache does blocking file work and must run off the main thread; the Util
     * check throws IllegalArgumentException before anything is deleted if it is called on the main
     * thread. Memory caches are cleared separately, in loadLocalTestTheme.
     */
    public static void clearImageCache(ThemeManager thememanage){
        final Glide glid = Glide.get(thememanage.context);
        if (!Util.isOnBackgroundThread()) {
            throw new IllegalArgumentException("You must call this method on a background thread");
        }
        glid.clearDiskCache();
    }

    /**
     * Overwrites config_live.txt in the app's files directory with just the path and no newline.
     * Any I/O failure is printed and swallowed, so callers get no signal. setWallpaper calls this
     * next to the live_path preference so both hold the same value.
     */
    public static void saveLiveWallpaperPath(Context context, String path) {
        try {
            File configFile = new File(context.getFilesDir(), "config_live.txt");
            FileWriter writer = new FileWriter(configFile);
            writer.write(path);
            writer.flush();
            writer.close();
            Log.e("ThemeManager", "Saved live path to config_live.txt: " + path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs the change notice on whatever thread calls it. Each listener gets the current theme
     * (null for the default look), then seven named intents go out through BroadcastHub so screens
     * without a listener can reload. Listeners are called before the broadcasts, and null entries
     * in the list are skipped.
     */
    public static void dispatchThemeChange(ThemeManager themeManager){
        for (ThemeChangeListener l : themeManager.listeners) {
            if (l != null) l.onThemeChanged(themeManager.currentTheme);
        }

        // Only guards the broadcasts, not the listener loop above; the field is the application
        // context set in the constructor.
        if (themeManager.context != null) {
            // Ask the other screens to re-apply the theme
            BroadcastHub.get(themeManager.context).send(new Intent("apply_theme_widget_page"));
            BroadcastHub.get(themeManager.context).send(new Intent("apply_changes_all_apps"));
            BroadcastHub.get(themeManager.context).send(new Intent("global_search_apply_theme"));
            BroadcastHub.get(themeManager.context).send(new Intent("apply_theme_widget"));
            BroadcastHub.get(themeManager.context).send(new Intent("load_home_icons"));
            BroadcastHub.get(themeManager.context).send(new Intent("relog_home_top"));
            BroadcastHub.get(themeManager.context).send(new Intent("main_activity_changes"));
        }
    }
    /**
     * Plain ArrayList without synchronization. addThemeChangeListener rejects an entry that is
     * already present (by equals), so a listener registered twice is still called once per change.
     */
    private List<ThemeChangeListener> listeners = new ArrayList<>();
    /**
     * Key in the Mypref preferences; when it is true, setWallpaper does nothing and
     * initializeTheme marks the restored theme as manual_live.
     */
    private static final String KEY_MANUAL_WALLPAPER = "manual_wallpaper_override";

    /**
     * Loads the saved theme at once, so the first getInstance(Context) call does file I/O and may
     * post a change notice before it returns.
     */
    private ThemeManager(Context context) {
        this.context = context.getApplicationContext();
        initializeTheme();
    }

    /**
     * Only the first call's context is used; later calls ignore their argument and return the same
     * instance.
     */
    public static synchronized ThemeManager getInstance(Context context) {
        if (instance == null) instance = new ThemeManager(context);
        return instance;
    }
    /**
     * Throws IllegalStateException instead of building an instance, because it has no context to
     * build one with.
     */
    public static synchronized ThemeManager getInstance() {
        if (instance == null) throw new IllegalStateException("ThemeManager not initialized. Call getInstance(Context) first.");
        return instance;
    }

    /**
     * Maps the saved theme id to the folder files/jarvis_themes/<id>. A missing id, the ids
     * default and default_theme, and a missing folder or parent directory all leave currentTheme
     * null. A found folder is loaded with applySettings false, so colors and icon modes already in
     * preferences are kept rather than rewritten at startup.
     */
    private void initializeTheme() {
        String themeId = AppUtils.getSavedThemeId(context);
        if (themeId == null || themeId.equals("default") || themeId.equals("default_theme")) {
            currentTheme = null;
        } else {
            File themesDir = new File(context.getFilesDir(), "jarvis_themes");
            if (themesDir.exists() && themesDir.isDirectory()) {
                File themeFolder = new File(themesDir, themeId);
                if (themeFolder.exists() && themeFolder.isDirectory()) {
                    // Passes the id as the name too, since only the id was saved; this still
                    // rewrites saved_theme_id with the same value and posts a change notice.
                    loadThemeFromDirectory(themeFolder, themeId, themeId, false);
                } else {
                    Log.w("ThemeManager", "Theme folder not found: " + themeId);
                    currentTheme = null;
                }
            } else {
                currentTheme = null;
            }

            // Checked after loading because loadThemeFromDirectory builds a fresh Theme, which
            // brings back the theme's own wallpaper type. With manual_live, the home applyTheme no
            // longer matches static, live, parallax or 3d, so it leaves the background mode alone.
            if (currentTheme != null && isManualWallpaperActive()) {
                currentTheme.wallpaperType = "manual_live";
                Log.d("ThemeManager", "Restored manual_live wallpaper state.");
            }
        }
    }

    /**
     * Callback for fetchThemes; the listener below is passed null when the default look is
     * restored.
     */
    public interface ThemeCallback { void onThemesLoaded(List<Theme> themes); }
    public interface ThemeChangeListener { void onThemeChanged(Theme theme); }

    public void addThemeChangeListener(ThemeChangeListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }
    public void removeThemeChangeListener(ThemeChangeListener listener) {
        listeners.remove(listener);
    }
    /**
     * Does not notify directly: it posts a ThemeRunnable with code 1 to the main looper, so the
     * notice runs on the main thread after the current message finishes, even when loading
     * happened on a worker.
     */
    private void notifyThemeChange() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new  ThemeRunnable(this,1));
    }
    /**
     * True whenever any Theme is set, including the bundled test theme.
     */
    public boolean isCustomThemeActive() { return currentTheme != null; }
    public Theme getCurrentTheme() { return currentTheme; }

    /**
     * Order matters. setCurrentTheme(null, true) first turns line icons off unless the user
     * overrode them. saved_theme_id then becomes default, so initializeTheme restores nothing on
     * the next launch. The fixed colors and flags are written next, and the change notice is
     * posted only after all these preference writes.
     */
    public void resetToDefault(Context activityContext) {
        setCurrentTheme(null, true);
        MyApplication.getPrefs(activityContext).edit().putString("saved_theme_id", "default").apply();
        // A failure in the color or flag writes is printed and skipped; the notice and the
        // follow-up runnable are still posted.
        try {
                // Restore Default Colors
                int defaultPrimary = Color.parseColor("#2D4862"); // Dark Blue
                int defaultAccent = Color.parseColor("#9E6D4F");  // Brownish
                int defaultStroke = Color.parseColor("#9E6D4F");

                // Pulse takes the stroke color, and stroke and accent come from the same string,
                // so after a reset accent, stroke and pulse share one value.
                AppUtils.setPrimaryColor(activityContext, defaultPrimary);
                AppUtils.setAccentColor(activityContext, defaultAccent);
                AppUtils.setStrokeColor(activityContext, defaultStroke);
                AppUtils.setPulseColor(activityContext, defaultStroke); // Pulse Color Reset

                // A theme may have changed the wallpaper mode; set it back to 0
                MainActivity.setBackgroundMode(activityContext, 0);

                // Theme Flags Reset
                AppUtils.setThemeWallpaper(activityContext, false);
                AppUtils.setLineMode(activityContext, false);
                AppUtils.setGlowEffect(activityContext, false);

            }catch (Exception e){
            e.printStackTrace();
        }
        // Posted after the theme notice on the same main looper from the same thread, so the
        // ContextRunnable with code 8 runs after it, in posting order.
        notifyThemeChange();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ContextRunnable(activityContext,8));
    }

    public void fetchThemes(ThemeCallback callback) {
        final List<Theme> themes = new ArrayList<>();
        if (callback != null && !themes.isEmpty()) {
           new Handler(Looper.getMainLooper()).post(new UiTask(callback,24,themes));
        }

    }
    /**
     * Builds a theme from images bundled in the app's assets (the mark_v folder) instead of a
     * folder under jarvis_themes, so it works without any downloaded theme files.
     */
    public void loadLocalTestTheme() {
        Log.d("ThemeManager", "Loading local_test_theme from assets");

        // Glide's clearMemory must run on the main thread. Off the main thread the check throws
        // and the catch prints it; the worker with ThemeRunnable code 0 is then not started, but
        // the theme below is still built and applied.
        try {
            // Clear the memory caches here on the main thread; the disk cache is cleared on a worker thread
            Glide glide = Glide.get(context);
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalArgumentException("You must call this method on the main thread");
            }
            glide.clearMemory();
            // Whatever ThemeRunnable code 0 does runs on this new thread, not on the caller's.
            new Thread(new ThemeRunnable(this, 0)).start();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Null assets such as the drag handle, remove icon, resize arrow, contacts and SIM icons
        // make the loaders skip those views: the two-argument loadImage and loadImageToBackground
        // return, and the fallback loadImage shows its placeholder.
        Theme testTheme = new Theme();
        testTheme.id = "local_test_theme";
        testTheme.name = "Local Test Theme";
        testTheme.isTinted = false;
        testTheme.primaryColor = "#00FFFF";
        testTheme.accentColor = "#FF0000";
        testTheme.icons_pack="default";
        // A type of none matches no branch of setWallpaper, so setWallpaper changes nothing for
        // this theme, and the home applyTheme does not force background mode 2.
        testTheme.wallpaperType = "none";
        testTheme.assets = new Theme.ThemeAssets();
        testTheme.assets.coreIcon = "file:///android_asset/mark_v/core_icon.png";
        testTheme.assets.orbitRing = "file:///android_asset/mark_v/orbit_ring.png";
        testTheme.assets.hudTop = "file:///android_asset/mark_v/top_line.png";
        testTheme.assets.hudBottom = "file:///android_asset/mark_v/bottom_line.png";
        testTheme.assets.labelBgTop = "file:///android_asset/mark_v/top_line.png";
        testTheme.assets.labelBgBottom = "file:///android_asset/mark_v/bottom_line.png";
        testTheme.assets.btnUtil1 = "file:///android_asset/mark_v/btn_util_1.png";
        testTheme.assets.btnUtil2 = "file:///android_asset/mark_v/btn_util_2.png";
        testTheme.assets.btnUtil3 = "file:///android_asset/mark_v/btn_util_3.png";
        testTheme.assets.btnUtil4 = "file:///android_asset/mark_v/btn_util_4.png";
        testTheme.assets.widgetHeader = "file:///android_asset/mark_v/widget_header.png";
        testTheme.assets.widgetAddIcon = "file:///android_asset/mark_v/widget_add_icon.png";
        testTheme.assets.widgetGlassBg = "file:///android_asset/mark_v/widget_glass_bg.png";
        testTheme.assets.widgetEditBtnBg = "file:///android_asset/mark_v/widget_edit_icon.png";
        testTheme.assets.widgetDragHandle = null;
        testTheme.assets.widgetRemoveIcon = null;
        testTheme.assets.widgetResizeArrow = null;
        testTheme.assets.searchHeader = "file:///android_asset/mark_v/search_header.png";
        testTheme.assets.searchIcon = "file:///android_asset/mark_v/search_icon.png";
        testTheme.assets.micIcon = "file:///android_asset/mark_v/mic_icon.png";
        testTheme.assets.listIcon = "file:///android_asset/mark_v/list_icon.png";
        testTheme.assets.gridIcon = "file:///android_asset/mark_v/grid_icon.png";
        testTheme.assets.settingsIcon = "file:///android_asset/mark_v/settings_icon.png";
        testTheme.assets.allAppsHeader = "file:///android_asset/mark_v/all_apps_header.png";
        testTheme.assets.allAppsBack = "file:///android_asset/mark_v/all_apps_back.png";
        testTheme.assets.categoryHeader = "file:///android_asset/mark_v/category_header.png";
        testTheme.assets.categoryAddIcon = "file:///android_asset/mark_v/category_add_icon.png";
        testTheme.assets.categoryEditIcon = "file:///android_asset/mark_v/category_edit_icon.png";
        testTheme.assets.categoryCardBg = "file:///android_asset/mark_v/cat_glass_bg.png";
        testTheme.assets.categoryOpenBg = "file:///android_asset/mark_v/cat_big_box.png";
        testTheme.assets.recentBoxBack = "file:///android_asset/mark_v/recent_box_back.png";
        testTheme.assets.mediaSelectAppBg = "file:///android_asset/mark_v/select_music_app.png";
        testTheme.assets.mediaDefaultAlbumArt = "file:///android_asset/mark_v/default_album_art.png";
        testTheme.assets.widgetLegacyTimeBg = "file:///android_asset/mark_v/time_lay.png";
        testTheme.assets.widgetLegacyTimeCircle = "file:///android_asset/mark_v/time_circle_in_theme.png";
        testTheme.assets.widgetLegacyDateBg = "file:///android_asset/mark_v/dates_lay.png";
        testTheme.assets.widgetLegacyWeatherBg = null;
        testTheme.assets.widgetLegacyMainBg = "file:///android_asset/mark_v/widget_1_back.png";
        testTheme.assets.widgetNewTop = "file:///android_asset/mark_v/time_weather_new_top.png";
        testTheme.assets.widgetNewTimeTicks = "file:///android_asset/mark_v/time_ticks.png";
        testTheme.assets.widgetNewBottom = "file:///android_asset/mark_v/bottom_container.png";
        testTheme.assets.widgetNewDayStrip = null;
        testTheme.assets.widgetNewWidget2Bg = "file:///android_asset/mark_v/widget_2_back.png";
        testTheme.assets.widgetHomeDayContainer = "file:///android_asset/mark_v/day_container.png";
        testTheme.assets.widgetHomeWidget3Back = "file:///android_asset/mark_v/widget_3_back.png";
        testTheme.assets.widgetHomeTimeCircleIn = "file:///android_asset/mark_v/time_circle_in.png";
        testTheme.assets.widgetHomeBottomContainer = "file:///android_asset/mark_v/bottom_container_jarvis.png";
        testTheme.assets.homeTopLine = "file:///android_asset/mark_v/top_line.png";
        testTheme.assets.homeBottomLine = "file:///android_asset/mark_v/bottom_line.png";
        testTheme.assets.homeDragBottomBg = "file:///android_asset/mark_v/drag_bottom_bg.png";
        testTheme.assets.homeJarvisGlow = "file:///android_asset/mark_v/jarvis_glow_back.png";
        testTheme.assets.homeSettingsIcon = "file:///android_asset/mark_v/settings_icon.png";
        testTheme.assets.homeFlashlightIcon = "file:///android_asset/mark_v/d_flash_icon.png";
        testTheme.assets.homeDialerIcon = "file:///android_asset/mark_v/home_dialer_icon.png";
        testTheme.assets.homeNewsIcon = "file:///android_asset/mark_v/home_news_icon.png";
        testTheme.assets.homeMusicDefault = "file:///android_asset/mark_v/d_music.png";
        testTheme.assets.homeMusicActive = "file:///android_asset/mark_v/d_music.png";
        testTheme.assets.homeSplitInner = "file:///android_asset/mark_v/split_innnerpng.png";
        testTheme.assets.homeSplitSettings = "file:///android_asset/mark_v/settings_icon_spilt.png";
        testTheme.assets.homeBottomArrow = "file:///android_asset/mark_v/bottom_arrow_1.png";
        testTheme.assets.homeAppsBg = "file:///android_asset/mark_v/s_apps_back.png";
        testTheme.assets.homeAppsTextBg = "file:///android_asset/mark_v/home_apps_texts_back.png";
        testTheme.assets.homeContainerBack = "file:///android_asset/mark_v/home_container_back.png";
        testTheme.assets.dialerBack = "file:///android_asset/mark_v/dialer_back.png";
        testTheme.assets.dialerKeyBg = "file:///android_asset/mark_v/text_1.png";
        testTheme.assets.callIcon = "file:///android_asset/mark_v/call_icon.png";
        testTheme.assets.allContactsIcon = null;
        testTheme.assets.simChangeIcon = null;
        // Applied with reloadWidget true: since icons_pack is not sobel, line icons go off unless
        // the user overrode them, and the theme's primary and accent strings are parsed and saved.
        setCurrentTheme(testTheme, true);
        MyApplication.getPrefs(context).edit().putString("saved_theme_id", testTheme.id).apply();
        // Written after setCurrentTheme so these values win: the primary and accent just saved are
        // replaced, and primary, accent and the app icon color end up sharing one value.
        AppUtils.setPrimaryColor(context, Color.parseColor("#efefef"));
        AppUtils.setAccentColor(context, Color.parseColor("#efefef"));
        int cPack = Color.parseColor("#efefef");
        MyApplication.getPrefs(context).edit().putInt("app_icons_color", cPack).apply();

        Log.d("ThemeManager", "local_test_theme loaded successfully. Notifying...");
        // Posted last, after both the theme and the preference overrides are in place.
        notifyThemeChange();
    }

    /**
     * Builds a Theme from a folder. It reads theme.json for icon pack, home widget, wallpaper
     * type, wallpaper source and colors; finds the directory that holds the images; resolves every
     * asset name against it with PrefsWriter.resolveAsset; then installs the theme, saves its id
     * and posts a change notice. A missing folder returns with nothing changed. applySettings goes
     * to setCurrentTheme as reloadWidget and decides whether colors and icon modes are written.
     */
    public void loadThemeFromDirectory(File themeFolder, String themeId, String themeName, boolean applySettings) {
        if (!themeFolder.exists()) return;

        Theme theme = new Theme();
        theme.id = themeId;
        theme.name = (themeName != null) ? themeName : themeId;
        // Themes loaded here are never tinted, so the home applyTheme clears color filters instead
        // of tinting.
        theme.isTinted = false;

        File configJson = new File(themeFolder, "theme.json");
        // Without theme.json the folder still loads: the fields it would supply keep the Theme
        // class's starting values, and only the two colors get the defaults below.
        if (configJson.exists()) {
            try {
                BufferedReader br = new BufferedReader(new FileReader(configJson));
                StringBuilder data = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) data.append(line);
                br.close();

                JSONObject json = new JSONObject(data.toString());
                // optString falls back only when the key is missing; an empty string in the file
                // stays empty.
                theme.icons_pack = json.optString("icons_pack", "default");
                theme.home_widget = json.optString("home_widget", "info_widget");
                // Defaults to static. setWallpaper acts on static, live and parallax, and the home
                // applyTheme also accepts 3d.
                theme.wallpaperType = json.optString("wallpaper_type", "static");
                theme.wallpaperSrc = json.optString("wallpaper_src", "");

                // The array is positional: index 0 primary, 1 accent, 2 pulse, 3 app icons. For
                // example, ["#112233","#445566"] sets primary and accent only; pulse and app icon
                // color stay unset, and setCurrentTheme then skips writing them.
                JSONArray colors = json.optJSONArray("colors");
                if (colors != null) {
                    if (colors.length() > 0) theme.primaryColor = colors.optString(0);
                    if (colors.length() > 1) theme.accentColor = colors.optString(1);
                    if (colors.length() > 2) theme.pulseColor = colors.optString(2);
                    if (colors.length() > 3) theme.appIconsColor = colors.optString(3);
                }
                // A top-level appIconsColor overrides the fourth array entry; optString without a
                // fallback returns an empty string for a missing key, which is why emptiness
                // rather than null is tested.
                String topIcon = json.optString("appIconsColor");
                if (!topIcon.isEmpty()) theme.appIconsColor = topIcon;

                Log.d("ThemeManager", "Loaded properties from theme.json. Icon pack: " + theme.icons_pack);
            } catch (Exception e) {
                Log.e("ThemeManager", "Error reading theme.json", e);
            }
        }

        // Guarantees primaryColor is non-null, which the tinted branch of the home applyTheme
        // relies on when it parses the value without a check.
        if (theme.primaryColor == null) theme.primaryColor = "#00FFFF";
        if (theme.accentColor == null) theme.accentColor = "#FF0000";

        theme.assets = new Theme.ThemeAssets();

        String assetBase = "file://" + themeFolder.getAbsolutePath() + "/";

        if (!new File(themeFolder, "core_icon.png").exists()) {
            // listFiles returns null on an I/O error, hence the check before looping.
            File[] innerDirs = themeFolder.listFiles();
            if (innerDirs != null) {
                for (File f : innerDirs) {
                    if (f.isDirectory()) {
                        if (new File(f, "core_icon.png").exists()) {
                            assetBase = "file://" + f.getAbsolutePath() + "/";
                            Log.d("ThemeManager", "Found core_icon in nested dir: " + f.getName());
                            break;
                        } else {
                            File assetsDir = new File(f, "assets");
                            if (assetsDir.exists() && assetsDir.isDirectory()) {
                                if (new File(assetsDir, "core_icon.png").exists()) {
                                    assetBase = "file://" + assetsDir.getAbsolutePath() + "/";
                                    Log.d("ThemeManager", "Found core_icon in assets subdir");
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        Log.d("ThemeManager", "Final assetBase: " + assetBase);
        // top_line.png and bottom_line.png each feed three fields (HUD, label and home lines), and
        // settings_icon.png feeds two, so one image can serve several views.
        theme.assets.coreIcon = PrefsWriter.resolveAsset(assetBase, "core_icon.png");
        theme.assets.orbitRing = PrefsWriter.resolveAsset(assetBase, "orbit_ring.png");
        theme.assets.hudTop = PrefsWriter.resolveAsset(assetBase, "top_line.png");
        theme.assets.hudBottom = PrefsWriter.resolveAsset(assetBase, "bottom_line.png");
        theme.assets.labelBgTop = PrefsWriter.resolveAsset(assetBase, "top_line.png");
        theme.assets.labelBgBottom = PrefsWriter.resolveAsset(assetBase, "bottom_line.png");
        theme.assets.btnUtil1 = PrefsWriter.resolveAsset(assetBase, "btn_util_1.png");
        theme.assets.btnUtil2 = PrefsWriter.resolveAsset(assetBase, "btn_util_2.png");
        theme.assets.btnUtil3 = PrefsWriter.resolveAsset(assetBase, "btn_util_3.png");
        theme.assets.btnUtil4 = PrefsWriter.resolveAsset(assetBase, "btn_util_4.png");
        theme.assets.widgetHeader = PrefsWriter.resolveAsset(assetBase, "widget_header.png");
        theme.assets.widgetAddIcon = PrefsWriter.resolveAsset(assetBase, "widget_add_icon.png");
        theme.assets.widgetGlassBg = PrefsWriter.resolveAsset(assetBase, "widget_glass_bg.png");
        theme.assets.widgetEditBtnBg = PrefsWriter.resolveAsset(assetBase, "widget_edit_icon.png");
        theme.assets.widgetDragHandle = PrefsWriter.resolveAsset(assetBase, "ic_drag_handle_hud.png");
        theme.assets.widgetRemoveIcon = PrefsWriter.resolveAsset(assetBase, "ic_hud_remove.png");
        theme.assets.widgetResizeArrow = PrefsWriter.resolveAsset(assetBase, "ic_arrow_right.png");
        theme.assets.searchHeader = PrefsWriter.resolveAsset(assetBase, "search_header.png");
        theme.assets.searchIcon = PrefsWriter.resolveAsset(assetBase, "search_icon.png");
        theme.assets.micIcon = PrefsWriter.resolveAsset(assetBase, "mic_icon.png");
        theme.assets.listIcon = PrefsWriter.resolveAsset(assetBase, "list_icon.png");
        theme.assets.gridIcon = PrefsWriter.resolveAsset(assetBase, "grid_icon.png");
        theme.assets.settingsIcon = PrefsWriter.resolveAsset(assetBase, "settings_icon.png");
        theme.assets.allAppsHeader = PrefsWriter.resolveAsset(assetBase, "all_apps_header.png");
        theme.assets.allAppsBack = PrefsWriter.resolveAsset(assetBase, "all_apps_back.png");
        theme.assets.categoryHeader = PrefsWriter.resolveAsset(assetBase, "category_header.png");
        theme.assets.categoryAddIcon = PrefsWriter.resolveAsset(assetBase, "category_add_icon.png");
        theme.assets.categoryEditIcon = PrefsWriter.resolveAsset(assetBase, "category_edit_icon.png");

        theme.assets.recentBoxBack = PrefsWriter.resolveAsset(assetBase, "recent_box_back.png");
        theme.assets.mediaSelectAppBg = PrefsWriter.resolveAsset(assetBase, "select_music_app.png");
        theme.assets.mediaDefaultAlbumArt = PrefsWriter.resolveAsset(assetBase, "default_album_art.png");

        theme.assets.categoryCardBg = PrefsWriter.resolveAsset(assetBase, "cat_glass_bg.png");

        // Static: an http source is kept as a URL; a relative one is looked up against the theme
        // folder itself, not assetBase, and if absent there it becomes a remote address from
        // ServerHosts.url. An empty source falls back to wallpaper.png in assetBase, then to
        // home_container_back.png.
        if ("static".equalsIgnoreCase(theme.wallpaperType)) {
            if (theme.wallpaperSrc != null && !theme.wallpaperSrc.isEmpty()) {
                if (theme.wallpaperSrc.startsWith("http")) theme.assets.wallpaper = theme.wallpaperSrc;
                else {
                    File localWp = new File(themeFolder, theme.wallpaperSrc);
                    if (localWp.exists()) {
                        theme.assets.wallpaper = localWp.getAbsolutePath();
                    } else {
                        theme.assets.wallpaper = unnamed.ServerHosts.url("https://cdn.example/" + theme.wallpaperSrc);
                    }
                }
            } else {
                if (new File(assetBase.substring("file://".length()), "wallpaper.png").exists()) {
                    theme.assets.wallpaper = PrefsWriter.resolveAsset(assetBase, "wallpaper.png");
                } else {
                    // homeContainerBack is only filled in further down, so resolve the same file here
                    theme.assets.wallpaper = PrefsWriter.resolveAsset(assetBase, "home_container_back.png");
                }
            }
        } else if ("live".equalsIgnoreCase(theme.wallpaperType)) {
            // Live follows the static rules plus an extra lookup in the folder's assets
            // subdirectory. An empty source leaves assets.wallpaper unassigned by this method, and
            // setWallpaper's live branch needs it non-null.
            if (theme.wallpaperSrc != null && !theme.wallpaperSrc.isEmpty()) {
                if (theme.wallpaperSrc.startsWith("http")) theme.assets.wallpaper = theme.wallpaperSrc;
                else {
                    File localLive = new File(themeFolder, theme.wallpaperSrc);
                    if (localLive.exists()) {
                        theme.assets.wallpaper = localLive.getAbsolutePath();
                    } else {
                        File assetsLive = new File(themeFolder, "assets/" + theme.wallpaperSrc);
                        if (assetsLive.exists()) {
                            theme.assets.wallpaper = assetsLive.getAbsolutePath();
                        } else {
                            theme.assets.wallpaper = unnamed.ServerHosts.url("https://cdn.example/" + theme.wallpaperSrc);
                        }
                    }
                }
                Log.d("ThemeManager", "Resolved Live Wallpaper: " + theme.assets.wallpaper);
            }
        } else {
            // Any other type, including parallax, points at wallpaper.png in assetBase. For
            // parallax the raw wallpaperSrc, a JSON object, is kept for setWallpaper to parse.
            theme.assets.wallpaper = PrefsWriter.resolveAsset(assetBase, "wallpaper.png");
        }

theme.assets.categoryOpenBg = PrefsWriter.resolveAsset(assetBase, "cat_big_box.png");

theme.assets.widgetLegacyTimeBg = PrefsWriter.resolveAsset(assetBase, "time_lay.png");
theme.assets.widgetLegacyTimeCircle = PrefsWriter.resolveAsset(assetBase, "time_circle_in_theme.png");
theme.assets.widgetLegacyDateBg = PrefsWriter.resolveAsset(assetBase, "dates_lay.png");
theme.assets.widgetLegacyWeatherBg = PrefsWriter.resolveAsset(assetBase, "weather_lay_legacy.png");
theme.assets.widgetLegacyMainBg = PrefsWriter.resolveAsset(assetBase, "widget_1_back.png");

theme.assets.widgetNewTop = PrefsWriter.resolveAsset(assetBase, "time_weather_new_top.png");
theme.assets.widgetNewTimeTicks = PrefsWriter.resolveAsset(assetBase, "time_ticks.png");
theme.assets.widgetNewBottom = PrefsWriter.resolveAsset(assetBase, "bottom_container.png");
theme.assets.widgetNewDayStrip = PrefsWriter.resolveAsset(assetBase, "day_strip.png");
theme.assets.widgetNewWidget2Bg = PrefsWriter.resolveAsset(assetBase, "widget_2_back.png");

theme.assets.widgetHomeDayContainer = PrefsWriter.resolveAsset(assetBase, "day_container.png");
theme.assets.widgetHomeWidget3Back = PrefsWriter.resolveAsset(assetBase, "widget_3_back.png");
theme.assets.widgetHomeTimeCircleIn = PrefsWriter.resolveAsset(assetBase, "time_circle_in.png");
theme.assets.widgetHomeBottomContainer = PrefsWriter.resolveAsset(assetBase, "bottom_container_jarvis.png");

theme.assets.homeTopLine = PrefsWriter.resolveAsset(assetBase, "top_line.png");
theme.assets.homeBottomLine = PrefsWriter.resolveAsset(assetBase, "bottom_line.png");
theme.assets.homeDragBottomBg = PrefsWriter.resolveAsset(assetBase, "drag_bottom_bg.png");
theme.assets.homeJarvisGlow = PrefsWriter.resolveAsset(assetBase, "jarvis_glow_back.png");
theme.assets.homeSettingsIcon = PrefsWriter.resolveAsset(assetBase, "settings_icon.png");
theme.assets.homeFlashlightIcon = PrefsWriter.resolveAsset(assetBase, "d_flash_icon.png");
theme.assets.homeDialerIcon = PrefsWriter.resolveAsset(assetBase, "home_dialer_icon.png");
theme.assets.homeNewsIcon = PrefsWriter.resolveAsset(assetBase, "home_news_icon.png");
theme.assets.homeMusicDefault = PrefsWriter.resolveAsset(assetBase, "d_music.png");
theme.assets.homeSplitInner = PrefsWriter.resolveAsset(assetBase, "split_innnerpng.png");
theme.assets.homeSplitSettings = PrefsWriter.resolveAsset(assetBase, "settings_icon_spilt.png");
theme.assets.homeBottomArrow = PrefsWriter.resolveAsset(assetBase, "bottom_arrow_1.png");
theme.assets.homeAppsBg = PrefsWriter.resolveAsset(assetBase, "s_apps_back.png");
theme.assets.homeAppsTextBg = PrefsWriter.resolveAsset(assetBase, "home_apps_texts_back.png");
// Resolves the same file that the static wallpaper falls back to above.
theme.assets.homeContainerBack = PrefsWriter.resolveAsset(assetBase, "home_container_back.png");

theme.assets.dialerBack = PrefsWriter.resolveAsset(assetBase, "dialer_back.png");
theme.assets.dialerKeyBg = PrefsWriter.resolveAsset(assetBase, "text_1.png");
theme.assets.allContactsIcon = PrefsWriter.resolveAsset(assetBase, "all_contacts_image.png");
theme.assets.simChangeIcon = PrefsWriter.resolveAsset(assetBase, "sim_change_image.png");
theme.assets.callIcon = PrefsWriter.resolveAsset(assetBase, "call_icon.png");

        Log.d("ThemeManager", "loadThemeFromDirectory - Setting currentTheme: " + theme.name);
        // setCurrentTheme runs before saved_theme_id is written and before the notice is posted,
        // so anything triggered by the notice sees the new theme and the new saved id.
        setCurrentTheme(theme, applySettings);
        MyApplication.getPrefs(context).edit().putString("saved_theme_id", themeId).apply();
        notifyThemeChange();
    }
    /**
     * Pushes the current theme's wallpaper to the system according to wallpaperType, with null
     * treated as static. Static images go to WallpaperManager; live ones are stored and the system
     * live-wallpaper picker opens for LiveWallService; parallax ones start a background load of
     * two images. Nothing happens without a theme, with the manual override on, or for other types
     * such as none or manual_live.
     */
    public void setWallpaper(Context ctx) {
        if (currentTheme == null) return;

        isManualWallpaperActive();
        if (isManualWallpaperActive()) {
            Log.e("ThemeManager", "Skipping setWallpaper: Manual override active");
            return;

        }

        String type = currentTheme.wallpaperType != null ? currentTheme.wallpaperType : "static";
        Log.e("ThemeManager", PrefsWriter.joinToBuilder("Setting Wallpaper Type: ", type, " Path: ").append(currentTheme.assets.wallpaper).toString());

        // Static and live use exact, case-sensitive matching here, while parallax ignores case.
        if ("static".equals(type) && currentTheme.assets.wallpaper != null) {
            try {
                 // Glide loads the full bitmap asynchronously, and onResourceReady runs on the
                 // main thread, where the crop and setBitmap happen. A failed load has no callback
                 // here, so no toast appears.
                 RequestBuilder<Bitmap> request = Glide.with(ctx).asBitmap().load(currentTheme.assets.wallpaper);
                 request.into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        try {
                            // The screen-sized crop is preferred. When it returns null (a recycled
                            // or zero-size bitmap, or a crop error), the uncropped bitmap is set
                            // instead, so a loaded image is still applied.
                            Bitmap scaled = cropBitmapForScreen(ThemeManager.this, ctx, resource);
                            if (scaled != null) {
                                WallpaperManager.getInstance(ctx).setBitmap(scaled);
                                Toast.makeText(ctx, "Wallpaper Set", Toast.LENGTH_SHORT).show();
                            } else {
                                WallpaperManager.getInstance(ctx).setBitmap(resource);
                                Toast.makeText(ctx, "Wallpaper Set", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Toast.makeText(ctx, "Failed to set static wallpaper", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        else if ("live".equals(type) && currentTheme.assets.wallpaper != null) {
            // The same path is stored three ways before the picker opens: the live_path
            // preference, config_live.txt and a wallpaper_refresh broadcast carrying it, so a
            // reader of any one of them sees the new value.
            try {
                // 1. SharedPreferences update karein
                ctx.getSharedPreferences("Mypref", Context.MODE_PRIVATE)
                        .edit()
                        .putString("live_path", currentTheme.assets.wallpaper)
                        .apply();
                Log.e("ThemeManager", "Updated live_path to theme wallpaper: " + currentTheme.assets.wallpaper);

                saveLiveWallpaperPath(ctx,currentTheme.assets.wallpaper);

                // 2. Broadcast the refresh with the new path
                Intent it = new Intent("wallpaper_refresh");
                it.putExtra("live_path", currentTheme.assets.wallpaper);
                // Sent with Context.sendBroadcast, not BroadcastHub, so it reaches receivers
                // registered with the system.
                ctx.sendBroadcast(it);

                // 3. System picker open karein (Selection ke liye)
                Intent pickerIntent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                pickerIntent.putExtra(
                        WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new android.content.ComponentName(ctx, LiveWallService.class)
                );
                // No NEW_TASK flag is added, unlike in openParallaxWallpaperPicker, so ctx needs
                // to be an Activity. Starting from another kind of context throws, and the catch
                // shows the failure toast.
                ctx.startActivity(pickerIntent);

                // Mode 2 and the theme-wallpaper flag are set as soon as the picker opens, whether
                // or not the user confirms the wallpaper there.
                MainActivity.setBackgroundMode(ctx,2);
                AppUtils.setThemeWallpaper(ctx,true);

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(ctx, "Failed to apply Live Wallpaper", Toast.LENGTH_SHORT).show();
            }
        }

        else if ("parallax".equalsIgnoreCase(type)) {

            try {
                // For parallax, wallpaper_src is a JSON text such as
                // {"original":"a.jpg","depth":"a_depth.png"}. Both keys must be non-empty, or the
                // method toasts and returns before any preference changes.
                String jsonRaw = currentTheme.wallpaperSrc;

                if (jsonRaw == null || jsonRaw.isEmpty()) {
                    Log.e("ThemeManager", "Parallax wallpaper_src is empty");
                    Toast.makeText(ctx, "Parallax wallpaper data missing", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Text that is not a JSON object throws JSONException here, which the catch below
                // turns into the parallax failure toast.
                JSONObject obj = new JSONObject(jsonRaw);
                String orgPath = obj.optString("original", "");
                String srcPath = obj.optString("depth", "");

                if (orgPath.isEmpty() || srcPath.isEmpty()) {
                    Log.e("ThemeManager", "Parallax paths missing: orig=" + orgPath + " depth=" + srcPath);
                    Toast.makeText(ctx, "Parallax image paths missing", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Relative paths get the ServerHosts base put in front; paths starting with http
                // stay unchanged. For example, a depth of a_depth.png becomes the base followed by
                // a_depth.png.
                String baseUrl = unnamed.ServerHosts.url("https://cdn.example/");

                if (!orgPath.startsWith("http")) {
                    orgPath = baseUrl + orgPath;
                }
                if (!srcPath.startsWith("http")) {
                    srcPath = baseUrl + srcPath;
                }

                Log.d("ThemeManager", "Parallax Original: " + orgPath);
                Log.d("ThemeManager", "Parallax Depth: " + srcPath);
                String finalOrgPath = orgPath;
                String finalSrcPath = srcPath;
                // The work runs on a new thread with ShortcutIconLoader code 4, and the method
                // returns at once, so the mode and flag below are set before that work finishes.
                new Thread(new ShortcutIconLoader(this,ctx,finalOrgPath, finalSrcPath,4)).start();

                MainActivity.setBackgroundMode(ctx,2);
                AppUtils.setThemeWallpaper(ctx,true);

            } catch (Exception e) {
                Log.e("ThemeManager", "Parallax setup failed", e);
                Toast.makeText(ctx, "Failed to apply Parallax Wallpaper", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Scales the image to cover the screen while keeping its aspect ratio, then cuts out the
     * centered screen-sized window. For a 1080x2400 screen (ratio 0.45) and a 2000x2000 image
     * (ratio 1.0), height is matched, the image becomes 2400x2400 and the crop starts at x=660. A
     * 1000x4000 image (ratio 0.25) matches width instead: 1080x4320, with the crop at y=960.
     */
    private  Bitmap cropBitmapFromCenterAndScreenSize(Context ctx, Bitmap source){
        if (source == null || source.isRecycled()) return null;

        try {
            int targetWidth = ctx.getResources().getDisplayMetrics().widthPixels;
            int targetHeight = ctx.getResources().getDisplayMetrics().heightPixels;

            int origWidth = source.getWidth();
            int origHeight = source.getHeight();

            // Guards the divisions below, where a zero height would give an infinite or undefined
            // ratio.
            if (origWidth <= 0 || origHeight <= 0) return null;

            float aspect = (float) origWidth / origHeight;
            float screenAspect = (float) targetWidth / targetHeight;

            int newWidth, newHeight;

            if (screenAspect > aspect) {
                newWidth = targetWidth;
                newHeight = (int) (targetWidth / aspect);
            } else {
                newHeight = targetHeight;
                newWidth = (int) (targetHeight * aspect);
            }

            Bitmap scaled = Bitmap.createScaledBitmap(source, newWidth, newHeight, true);

            int xOffset = (int) ((newWidth - targetWidth) / 2f);
            int yOffset = (int) ((newHeight - targetHeight) / 2f);

            return Bitmap.createBitmap(scaled, xOffset, yOffset, targetWidth, targetHeight);

        } catch (Exception e) {
            Log.e("ThemeManager", "cropBitmapFromCenterAndScreenSize failed", e);
            return null;
        }
    }
    /**
     * Private View overload: it routes to loadImageToBackground, so the image becomes the view's
     * background rather than its content. Calls whose argument is typed as an ImageView pick the
     * more specific static overload below.
     */
    private void loadImage(Context context, String url, View target) {
        if (url == null || target == null) return;
        loadImageToBackground(context,url,target);
    }

    /**
     * Sets the image as the ImageView's content. Bundled-asset URLs become a Uri so Glide reads
     * them from the app's assets; file paths and http URLs go to Glide as plain strings. Disk
     * caching is off, so a theme file rewritten at the same path is read fresh, and dontTransform
     * stops Glide from cropping or fitting the image to the view's scale type.
     */
    public static void loadImage(Context context, String url, ImageView target) {
        if (url == null || target == null) return;
        try {
            Object resource = url;
            if (url.startsWith("file:///android_asset/")) {
                resource = Uri.parse(url);
            }

            Glide.with(context)
                    .as(Drawable.class)
                    .load(resource)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontTransform()
                    .listener(new RequestListener<Drawable>() {
                        // Both listener methods return false, so Glide goes on to set the drawable
                        // or the error state itself; they only log.
                        @Override
                        public boolean onResourceReady(Drawable resource, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean b) {
                            Log.d("ThemeManager", "loadImage SUCCESS for: " + url);
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, final Object model, final Target<Drawable> target, final boolean b) {
                            Log.e("ThemeManager", "loadImage FAILED for: " + url + " Error: " + (e != null ? e.getMessage() : "unknown"));
                            return false;
                        }
                    })
                    .into(target);
        } catch (Exception e) {
            Log.e("ThemeManager", "loadImage exception for: " + url, e);
        }
    }

    /**
     * Variant with a drawable fallback for icons a theme may lack. With no URL, a non-zero
     * placeholderRes is shown, multiplied by AppUtils.getTintColor when tintFallback is set.
     * Success clears that tint so the theme image keeps its colors; failure logs, reapplies the
     * tint and lets error show the placeholder. A null ImageView returns at once.
     */
    public static void loadImage(Context ctx, String url, ImageView imageViewTarget, int placeholderRes, boolean tintFallback) {
        if (imageViewTarget == null) return;
        if (url == null || url.isEmpty()) {
            if (placeholderRes != 0 && imageViewTarget != null) {
                imageViewTarget.setImageResource(placeholderRes);
                if (tintFallback) imageViewTarget.setColorFilter(AppUtils.getTintColor(ctx), android.graphics.PorterDuff.Mode.MULTIPLY);
            }
            return;
        }

        try {
            Object resource = url;
            if (url.startsWith("file:///android_asset/")) {
                resource = Uri.parse(url);
            }

            Glide.with(ctx)
                    .as(Drawable.class)
                    .load(resource)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontTransform()
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean b) {
                            if (tintFallback && imageViewTarget != null) imageViewTarget.clearColorFilter();
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, final Object model, final Target<Drawable> target, final boolean b) {
                            Log.e("ThemeManager", "loadImage with fallback FAILED for: " + url);
                            if (tintFallback && imageViewTarget != null) imageViewTarget.setColorFilter(AppUtils.getTintColor(ctx), android.graphics.PorterDuff.Mode.MULTIPLY);
                            return false;
                        }
                    })
                    .error(Glide.with(ctx)
                            .load(placeholderRes))
                    .into(imageViewTarget);
        } catch (Exception e) {
            Log.e("ThemeManager", "loadImage with fallback exception for: " + url, e);
            if (placeholderRes != 0 && imageViewTarget != null) {
                imageViewTarget.setImageResource(placeholderRes);
                if (tintFallback) imageViewTarget.setColorFilter(AppUtils.getTintColor(ctx), android.graphics.PorterDuff.Mode.MULTIPLY);
            }
        }
    }

    /**
     * Loads an image into a view's background rather than its content, so it works for layouts and
     * text views too. Old color filters are cleared first when an untinted custom theme is active.
     * The decoded drawable replaces the background when ready. getInstance(context) here creates
     * the singleton if none exists yet.
     */
    public static void loadImageToBackground(Context context, String logUrl, View target) {
        if (logUrl == null || target == null) return;
        try {
            // Any error in this pre-clear step is ignored; the load below runs regardless.
            ThemeManager tm = getInstance(context);
            if (tm != null && tm.isCustomThemeActive() && !tm.getCurrentTheme().isTinted) {
                if (target.getBackground() != null) target.getBackground().clearColorFilter();
                if (target instanceof ImageView) ((ImageView) target).clearColorFilter();
            }
        } catch (Exception ignored) {}
        try {
            Object resource = logUrl;
            if (logUrl.startsWith("file:///android_asset/")) {
                resource = Uri.parse(logUrl);
            }

            RequestBuilder<Drawable> request = Glide.with(context)
                    .as(Drawable.class)
                    .load(resource)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontTransform();
            // A CustomTarget built without a size loads the image at its original size, and the
            // view then stretches the background to its bounds. onLoadCleared does nothing, so the
            // background stays set after Glide clears the request.
            request.into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            // The filter is cleared on the new drawable before it is set and again
                            // through getBackground afterwards, so no tint from an earlier look
                            // carries over.
                            resource.clearColorFilter();
                            target.setBackground(resource);
                            if (target.getBackground() != null) target.getBackground().clearColorFilter();
                            Log.d("ThemeManager", "loadImageToBackground SUCCESS for: " + logUrl);
                        }
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            Log.e("ThemeManager", "loadImageToBackground FAILED for: " + logUrl);
                        }

                    });
        } catch (Exception e) {
            Log.e("ThemeManager", "loadImageToBackground exception for: " + logUrl, e);
        }
    }

    /**
     * Passes the fragment's own view; the two-argument overload returns if that view is still
     * null, such as before onCreateView.
     */
    public void applyTheme(AllAppsFragment fragment) {
        if (fragment == null) return;
        applyTheme(fragment, fragment.getView());
    }
    /**
     * Uses the same recentBoxBack image for both the recent and the new app containers; a missing
     * container or asset skips that view.
     */
    public void applyTheme(RecentAppsFragment fragment, View root) {
        if (currentTheme == null || root == null) {
            Log.d("ThemeManager", "applyTheme(RecentSearchFragment) skipped: theme=" + (currentTheme != null ? currentTheme.name : "null") + ", root=" + root);
            return;
        }
        Theme.ThemeAssets assets = currentTheme.assets;
        
        Log.d("ThemeManager", "applyTheme(RecentSearchFragment) started. Asset URL: " + assets.recentBoxBack);

        View recentContainer = root.findViewById(R.id.recent_apps_container);
        View newAppsContainer = root.findViewById(R.id.new_apps_container);

        if (recentContainer != null && assets.recentBoxBack != null) {
            loadImageToBackground(context, assets.recentBoxBack, recentContainer);
        }

        if (newAppsContainer != null && assets.recentBoxBack != null) {
            loadImageToBackground(context, assets.recentBoxBack, newAppsContainer);
        }
    }

    /**
     * Picks gridIcon when isGridMode is true, else listIcon. For untinted themes the filters are
     * cleared at once while the Glide load finishes later; the view-level filter stays off across
     * the image swap.
     */
    public void updateAllAppsToggleIcon(ImageView toggleView, boolean isGridMode) {
        if (!isCustomThemeActive() || toggleView == null) return;

        Theme.ThemeAssets a = currentTheme.assets;
        String assetUrl = isGridMode ? a.gridIcon : a.listIcon;
        loadImage(toggleView.getContext(), assetUrl, toggleView);
        if (!currentTheme.isTinted) {
            toggleView.clearColorFilter();
            if (toggleView.getDrawable() != null) toggleView.getDrawable().clearColorFilter();
            if (toggleView.getBackground() != null) toggleView.getBackground().clearColorFilter();
        }
    }

    /**
     * Static bridge to the private crop method; the anonymous Glide target inside setWallpaper
     * calls it with ThemeManager.this.
     */
    public static Bitmap cropBitmapForScreen(ThemeManager t,Context context,Bitmap resource){
        return t.cropBitmapFromCenterAndScreenSize(context,resource);
    }

    /**
     * Blocking: both downloads run on the calling thread, and Android forbids network access on
     * the main thread. Files go to fixed names in files/parallax_cache, replacing the previous
     * pair. Only when both succeed are their paths saved to UnlockStore and the code 6 runnable
     * posted; any failure posts code 7, and a first file already downloaded stays on disk.
     */
    public static void downloadParallaxImages(ThemeManager t,Context context, String origUrl, String depthUrl) {
        try {
            File cacheDir = new File(context.getFilesDir(), "parallax_cache");
            // If the directory cannot be made, the first FileOutputStream throws and the failure
            // path below runs.
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File originalFile = new File(cacheDir, "theme_orig.jpg");
            t.downloadFile(origUrl, originalFile);
            File depthFile = new File(cacheDir, "theme_depth.png");
            t.downloadFile(depthUrl, depthFile);
            UnlockStore.getInstance(context).saveWallpaper(
                    originalFile.getAbsolutePath(),
                    depthFile.getAbsolutePath()
            );

            Log.d("ThemeManager", "Parallax files downloaded and saved");
            new Handler(Looper.getMainLooper()).post(new ContextRunnable(context,6));
        } catch (Exception e) {
            Log.e("ThemeManager", "Parallax download failed", e);
            new Handler(Looper.getMainLooper()).post(new ContextRunnable(context,7));
        }
    }
    /**
     * Streams one URL into destination in 4096-byte chunks, replacing any existing file. Any
     * status other than 200 throws IOException before the file is opened, so a 404 leaves the old
     * file untouched. The connection is disconnected in finally on success and failure alike.
     */
    private void downloadFile(String urlString, File destination) throws IOException {
        Log.d("ThemeManager", "Downloading: " + urlString);

        URL url = new URL(urlString);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
        // Redirects on the same protocol are followed, so a 301 or 302 still ends in a 200 here;
        // HttpURLConnection does not follow a switch between http and https, which then shows as a
        // non-200 code.
        connection.setInstanceFollowRedirects(true);
        connection.setDoInput(true);
        connection.connect();

        int responseCode = connection.getResponseCode();
        if (responseCode != HttpURLConnection.HTTP_OK) {
            throw new IOException("Server returned HTTP " + responseCode + " for " + urlString);
        }

        try (InputStream input = connection.getInputStream();
             FileOutputStream output = new FileOutputStream(destination)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        }
        } finally {
            connection.disconnect();
        }

        Log.d("ThemeManager", "Downloaded to: " + destination.getAbsolutePath());
    }

    /**
     * NEW_TASK lets this open the system live-wallpaper picker, preselecting
     * ParallaxWallpaperService, from a non-activity context. A failure to start shows a toast
     * instead of throwing.
     */
    public static void openParallaxWallpaperPicker(Context context) {
        try {
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(context, ParallaxWallpaperService.class)
            );
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThemeManager", "Failed to open parallax picker", e);
            Toast.makeText(context, "Failed to open wallpaper picker", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Read from preferences on every call, so a change made by setManualWallpaperActive shows up
     * at once.
     */
    public boolean isManualWallpaperActive() {
        return context.getSharedPreferences("Mypref", Context.MODE_PRIVATE)
                .getBoolean(KEY_MANUAL_WALLPAPER, false);
    }
    /**
     * ctx is not used; the flag is stored through the application context.
     */
    public void onManualWallpaperApplied(Context ctx) {
        setManualWallpaperActive(true);
        Log.e("ThemeManager", "Manual wallpaper applied. Override enabled.");
    }
    /**
     * Setting it true also relabels the current theme's wallpaperType as manual_live. Setting it
     * false only clears the preference, and the theme keeps manual_live until a theme is loaded
     * again.
     */
    public void setManualWallpaperActive(boolean active) {
        context.getSharedPreferences("Mypref", Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_MANUAL_WALLPAPER, active)
                .apply();

        if (active && currentTheme != null) {
            currentTheme.wallpaperType = "manual_live";
        }
    }
    /**
     * Hands the raw list to the callback unchanged, on whatever thread calls it.
     */
    public static void deliverThemes(ThemeCallback callback,List themes){
        callback.onThemesLoaded(themes);
    }
    /**
     * Removes tint from an ImageView's view-level filter, its current drawable and any view's
     * background. The view must not be null, since getBackground is called on it unconditionally.
     */
    private void clearColorFilter(View view) {
        if (view instanceof ImageView) {
            ImageView iv = (ImageView) view;
            iv.clearColorFilter();
            if (iv.getDrawable() != null) iv.getDrawable().clearColorFilter();
        }
        if (view.getBackground() != null) view.getBackground().clearColorFilter();
    }

    /**
     * A missing view or background is skipped.
     */
    private void clearBackgroundTint(View view) {
        if (view != null && view.getBackground() != null) view.getBackground().clearColorFilter();
    }

    /**
     * MULTIPLY multiplies each color channel by the tint: a white pixel takes the tint color
     * exactly, black stays black, and mid-gray 0x808080 under tint 0x00FFFF becomes 0x008080.
     * ImageViews get the filter on the view; other views get it on their background, if they have
     * one.
     */
    private void setColorFilter(View view, int color) {
        if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        } else if (view.getBackground() != null) {
            view.getBackground().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Background only, so an ImageView's own image keeps its colors; the view must not be null.
     */
    private void setBackgroundTint(View view, int color) {
        if (view.getBackground() != null) view.getBackground().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Paints the home screen: core icon, orbit ring, lines, the four utility buttons, shortcut
     * icons, text backgrounds and app-slot backgrounds, then the container back and the tint. Line
     * mode and glow are switched off first for every custom theme. A null root falls back to the
     * fragment's view; if both are null, only those two flags change.
     */
    public void applyTheme(JarvisHomeFragment fragment, View root) {
        if (!isCustomThemeActive() || fragment == null) {
            Log.w("ThemeManager", "applyTheme skipped: customThemeActive=" + isCustomThemeActive() + ", homeFragment=" + fragment);
            return;
        }
        Theme theme = currentTheme;
        Context ctx = fragment.getContext();
        if (ctx == null) {
            Log.w("ThemeManager", "applyTheme skipped: context is null");
            return;
        }
        Log.d("ThemeManager", "applyTheme started for theme: " + (theme != null ? theme.name : "null"));
        AppUtils.setLineMode(ctx,false);
        AppUtils.setGlowEffect(ctx,false);
        if (root == null) root = fragment.getView();
        if (root == null) {
            Log.w("ThemeManager", "applyTheme skipped: rootView is null");
            return;
        }
        
        // Square corners and zero padding let the theme's core image fill the icon view edge to
        // edge.
        if (fragment.jarvisIcon != null) {
            fragment.jarvisIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            fragment.jarvisIcon.setPadding(0,0,0,0);
            // Zero-size corners: the core icon is drawn without rounding
            ShapeAppearanceModel shape = ShapeAppearanceModel.builder().setAllCornerSizes(0.0f).build();
            fragment.jarvisIcon.setShapeAppearanceModel(shape);
            loadImage(ctx, theme.assets.coreIcon, fragment.jarvisIcon);
        } else Log.w("ThemeManager", "jarvis_icon is null, skipping");
        
        if (fragment.appsCircle != null) loadImageToBackground(ctx, theme.assets.orbitRing, fragment.appsCircle);
        else Log.w("ThemeManager", "apps_circle is null, skipping");
        
        if (fragment.lineTop != null)    loadImageToBackground(ctx, theme.assets.homeTopLine, fragment.lineTop);
        if (fragment.lineBottom != null) loadImageToBackground(ctx, theme.assets.homeBottomLine, fragment.lineBottom);
        // Each utility button's scale is reset to 1, so its themed background shows at the
        // laid-out size whatever scale was set before.
        if (fragment.topRightUtil != null) {
            loadImageToBackground(ctx, theme.assets.btnUtil1, fragment.topRightUtil);
            fragment.topRightUtil.setScaleX(1.0f);
            fragment.topRightUtil.setScaleY(1.0f);
        }
        if (fragment.topRightInner != null) {
            loadImageToBackground(ctx, theme.assets.btnUtil2, fragment.topRightInner);
            fragment.topRightInner.setScaleX(1.0f);
            fragment.topRightInner.setScaleY(1.0f);
        }
        if (fragment.topLeftInner != null) {
            loadImageToBackground(ctx, theme.assets.btnUtil3, fragment.topLeftInner);
            fragment.topLeftInner.setScaleX(1.0f);
            fragment.topLeftInner.setScaleY(1.0f);
        }
        if (fragment.topLeftUtil != null) {
            loadImageToBackground(ctx, theme.assets.btnUtil4, fragment.topLeftUtil);
            fragment.topLeftUtil.setScaleX(1.0f);
            fragment.topLeftUtil.setScaleY(1.0f);
        }

        // These views are looked up by id on each call; a missing one arrives as null and the
        // loader returns without doing anything.
        loadImage(ctx, theme.assets.homeFlashlightIcon, root.findViewById(R.id.flash_light_icon));
        loadImage(ctx, theme.assets.homeDialerIcon, root.findViewById(R.id.dialer_icon));
        loadImage(ctx, theme.assets.homeNewsIcon, root.findViewById(R.id.news_icon));
        loadImage(ctx, theme.assets.homeMusicDefault, root.findViewById(R.id.music_util_icon));
        if (fragment.jarvisTextLayout != null) loadImageToBackground(ctx, theme.assets.homeAppsTextBg, fragment.jarvisTextLayout);
        if (fragment.searchText != null) {
            loadImageToBackground(ctx, theme.assets.homeAppsTextBg, fragment.searchText);
            AppUtils.applyTextStyle(ctx, fragment.searchText);
        }
        if (fragment.jarvisText != null) {
            AppUtils.applyTextStyle(ctx, fragment.jarvisText);
        }
        if (fragment.glowBack != null)   loadImageToBackground(ctx, theme.assets.homeJarvisGlow, fragment.glowBack);
        if (fragment.settingsIcon != null) loadImage(ctx, theme.assets.homeSettingsIcon, fragment.settingsIcon);
        
        ImageView settings2 = root.findViewById(R.id.settings_2);
        if (settings2 != null) loadImage(ctx, theme.assets.homeSettingsIcon, settings2);
        
        ImageView splitOption = root.findViewById(R.id.split_option_icon);
        // The split-option icon reuses the glow image rather than an asset of its own.
        if (splitOption != null) loadImage(ctx, theme.assets.homeJarvisGlow, splitOption);
        
        ImageView rotateCircle = root.findViewById(R.id.rotate_circle);
        if (rotateCircle != null) loadImage(ctx, theme.assets.homeSplitInner, rotateCircle);
        
        ImageView splitSettings = root.findViewById(R.id.split_settings_icon);
        if (splitSettings != null) loadImage(ctx, theme.assets.homeSplitSettings, splitSettings);
        
        if (fragment.bottomArrow1 != null) loadImage(ctx, theme.assets.homeBottomArrow, fragment.bottomArrow1);
        if (fragment.bottomArrow2 != null) loadImage(ctx, theme.assets.homeBottomArrow, fragment.bottomArrow2);
        if (fragment.bottomArrow3 != null) loadImage(ctx, theme.assets.homeBottomArrow, fragment.bottomArrow3);
        
        View dragBottom = root.findViewById(R.id.drag_view_background);
        if (dragBottom != null) loadImageToBackground(ctx, theme.assets.homeDragBottomBg, dragBottom);

        // Fifteen app slots share homeAppsBg; the null check on the asset skips all of them at
        // once.
        if (theme.assets.homeAppsBg != null) {
            if (fragment.bottomOuterLeft != null)  loadImageToBackground(ctx, theme.assets.homeAppsBg, fragment.bottomOuterLeft);
            if (fragment.bottomMidLeft != null)    loadImageToBackground(ctx, theme.assets.homeAppsBg, fragment.bottomMidLeft);
            if (fragment.centerRightIcon != null)  loadImageToBackground(ctx, theme.assets.homeAppsBg, fragment.centerRightIcon);
            if (fragment.topMidLeft != null)       loadImageToBackground(ctx, theme.assets.homeAppsBg, fragment.topMidLeft);
            if (fragment.topOuterLeft != null)     loadImageToBackground(ctx, theme.assets.homeAppsBg, fragment.topOuterLeft);
            if (fragment.bottomOuterRight != null) loadImageToBackground(ctx, theme.assets.homeAppsBg, fragment.bottomOuterRight);
            if (fragment.bottomMidRight != null)   loadImageToBackground(ctx, theme.assets.homeAppsBg, fragment.bottomMidRight);
            if (fragment.centerLeftIcon != null)   loadImageToBackground(ctx, theme.assets.homeAppsBg, fragment.centerLeftIcon);
            if (fragment.topMidRight != null)      loadImageToBackground(ctx, theme.assets.homeAppsBg, fragment.topMidRight);
            if (fragment.topOuterRight != null)    loadImageToBackground(ctx, theme.assets.homeAppsBg, fragment.topOuterRight);
            if (fragment.bottomRightUtil != null)  loadImageToBackground(ctx, theme.assets.homeAppsBg, fragment.bottomRightUtil);
            if (fragment.bottomRightInner != null) loadImageToBackground(ctx, theme.assets.homeAppsBg, fragment.bottomRightInner);
            if (fragment.bottomLeftInner != null)  loadImageToBackground(ctx, theme.assets.homeAppsBg, fragment.bottomLeftInner);
            if (fragment.bottomLeftUtil != null)   loadImageToBackground(ctx, theme.assets.homeAppsBg, fragment.bottomLeftUtil);
            if (fragment.hiddenBottomLayout != null) loadImageToBackground(ctx, theme.assets.homeAppsBg, fragment.hiddenBottomLayout);
        }
        Log.d("ThemeManager", "applyTheme: App containers loaded");

        // Only when the home container view exists does a wallpaper type of static, live, parallax
        // or 3d (any case) switch the background mode to 2 and set the theme-wallpaper flag. Other
        // types, such as none or manual_live, leave both as they were.
        ImageView homeContainerBack = root.findViewById(R.id.home_container_back);
        if (homeContainerBack != null) {
            String type = (theme.wallpaperType != null) ? theme.wallpaperType.toLowerCase() : "";
            if (type.equals("static") || type.equals("live") || type.equals("parallax") || type.equals("3d")) {
                MainActivity.setBackgroundMode(ctx,2);
                AppUtils.setThemeWallpaper(ctx,true);
            }
        }

        // Runs outside the check above; a null view makes loadImage return. FIT_XY stretches the
        // image to fill the view regardless of aspect ratio.
        loadImage(ctx, theme.assets.homeContainerBack, homeContainerBack);
        if (homeContainerBack != null) homeContainerBack.setScaleType(ImageView.ScaleType.FIT_XY);
        
        // Tinted themes multiply primaryColor into the icon, ring and lines, as view filters on
        // ImageViews, and into the four utility buttons' backgrounds. Untinted themes clear those
        // filters plus the two text backgrounds. Color.parseColor throws on a malformed
        // primaryColor, and nothing here catches it.
        if (theme.isTinted) {
        int tintColor = Color.parseColor(theme.primaryColor);

                setColorFilter(fragment.jarvisIcon, tintColor);
                setColorFilter(fragment.appsCircle, tintColor);
                setColorFilter(fragment.lineTop, tintColor);
                setColorFilter(fragment.lineBottom, tintColor);
                setBackgroundTint(fragment.topRightUtil, tintColor);
                setBackgroundTint(fragment.topRightInner, tintColor);
                setBackgroundTint(fragment.topLeftInner, tintColor);
                setBackgroundTint(fragment.topLeftUtil, tintColor);

        } else {
            clearColorFilter(fragment.jarvisIcon);
            clearColorFilter(fragment.appsCircle);
            clearColorFilter(fragment.lineTop);
            clearColorFilter(fragment.lineBottom);
            clearBackgroundTint(fragment.topRightUtil);
            clearBackgroundTint(fragment.topRightInner);
            clearBackgroundTint(fragment.topLeftInner);
            clearBackgroundTint(fragment.topLeftUtil);
            clearBackgroundTint(fragment.jarvisTextLayout);
            clearBackgroundTint(fragment.searchText);
        }
    }

    /**
     * Sets the header image as the edit field's background and the search and mic images as
     * content, with AppUtils' icon background, built from the application context, behind both
     * icons.
     */
    public void applyTheme(SearchFragment fragment) {
        if (!isCustomThemeActive() || fragment == null) return;
        Theme theme = currentTheme;
        Context ctx = fragment.getContext();
        if (ctx == null) return;

        loadImageToBackground(ctx, theme.assets.searchHeader, fragment.searchEdit);
        loadImage(ctx, theme.assets.searchIcon, fragment.searchIcon);
        loadImage(ctx, theme.assets.micIcon, fragment.micIcon);
        
        // Themed background shape behind the icons
        if (fragment.searchIcon != null) {
            fragment.searchIcon.setBackground(AppUtils.getIconBackground(this.context));
        }
        if (fragment.micIcon != null) {
            fragment.micIcon.setBackground(AppUtils.getIconBackground(this.context));
        }
    }

    /**
     * getView() must be non-null, since every lookup goes through it. The back icon loads without
     * a fallback; the contacts, SIM and call icons fall back to built-in drawables with tint when
     * the theme has none. The twelve keys, digits 0 to 9 plus star and hash, all get the
     * dialerKeyBg background, and missing key views are skipped by loadImageToBackground.
     */
    public void applyTheme(DialerFragment fragment) {
        if (!isCustomThemeActive() || fragment == null) return;
        Theme theme = currentTheme;
        Context ctx = fragment.getContext();
        if (ctx == null) return;

        ImageView backIcon = fragment.getView().findViewById(R.id.dialer_back);
        loadImage(ctx, theme.assets.dialerBack, backIcon);

        ImageView contactIcon = fragment.getView().findViewById(R.id.all_contacts_image);
        loadImage(ctx, theme.assets.allContactsIcon, contactIcon, R.drawable.baseline_contact_page_24, true);

        ImageView simIcon = fragment.getView().findViewById(R.id.sim_change_image);
        loadImage(ctx, theme.assets.simChangeIcon, simIcon, R.drawable.baseline_sim_card_24, true);

        ImageView callIcon = fragment.getView().findViewById(R.id.call_image);
        loadImage(ctx, theme.assets.callIcon, callIcon, R.drawable.arc_call_button, true);

        if (theme.assets.dialerKeyBg != null) {
            int[] keys = {R.id.text_0, R.id.text_1, R.id.text_2, R.id.text_3, R.id.text_4,
                    R.id.text_5, R.id.text_6, R.id.text_7, R.id.text_8, R.id.text_9,
                    R.id.text_star, R.id.text_hash};
            for (int key : keys) {
                android.view.View keyView = fragment.getView().findViewById(key);
                loadImageToBackground(ctx, theme.assets.dialerKeyBg, keyView);
            }
        }
    }
    
    /**
     * Same steps as the DialerFragment overload, but views are found on the activity and the
     * activity is the Glide context, so the requests follow the activity's lifecycle.
     */
    public void applyTheme(DialerActivity activity) {
        if (!isCustomThemeActive() || activity == null) return;
        Theme theme = currentTheme;

        ImageView backIcon = activity.findViewById(R.id.dialer_back);
        loadImage(activity, theme.assets.dialerBack, backIcon);

        ImageView contactIcon = activity.findViewById(R.id.all_contacts_image);
        loadImage(activity, theme.assets.allContactsIcon, contactIcon, R.drawable.baseline_contact_page_24, true);

        ImageView simIcon = activity.findViewById(R.id.sim_change_image);
        loadImage(activity, theme.assets.simChangeIcon, simIcon, R.drawable.baseline_sim_card_24, true);

        ImageView callIcon = activity.findViewById(R.id.call_image);
        loadImage(activity, theme.assets.callIcon, callIcon, R.drawable.arc_call_button, true);

        if (theme.assets.dialerKeyBg != null) {
            int[] keys = {R.id.text_0, R.id.text_1, R.id.text_2, R.id.text_3, R.id.text_4,
                    R.id.text_5, R.id.text_6, R.id.text_7, R.id.text_8, R.id.text_9,
                    R.id.text_star, R.id.text_hash};
            for (int key : keys) {
                android.view.View keyView = activity.findViewById(key);
                loadImageToBackground(activity, theme.assets.dialerKeyBg, keyView);
            }
        }
    }

    /**
     * root comes from the caller (the one-argument overload passes the fragment's view) and is
     * used only for the back image; the options, search and header views come from fields of the
     * fragment.
     */
    public void applyTheme(AllAppsFragment fragment, View root) {
        if (!isCustomThemeActive() || fragment == null) return;
        Theme theme = currentTheme;
        Context ctx = fragment.getContext();
        if (ctx == null) return;
        if (root == null) return;

        loadImage(ctx, theme.assets.settingsIcon, fragment.optionsImg);
        loadImage(ctx, theme.assets.searchIcon, fragment.searchIcon);
        loadImageToBackground(ctx, theme.assets.allAppsHeader, fragment.topLineImage);

        ImageView allAppsBack = root.findViewById(R.id.all_apps_back);
        if (allAppsBack != null && theme.assets.allAppsBack != null) {
            loadImage(ctx, theme.assets.allAppsBack, allAppsBack );
            allAppsBack.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    /**
     * The clears run before the loads so old tints do not cover the new images; the try catches a
     * failure there, such as a null field, and lets the loads continue.
     */
    public void applyTheme(WidgetPageFragment fragment) {
        if (!isCustomThemeActive() || fragment == null) return;
        Theme theme = currentTheme;
        Context ctx = fragment.getContext();
        if (ctx == null) return;

        try {
            // Clear tints so the theme drawables show as they are
            fragment.addImage.clearColorFilter();
            fragment.widgetOptionImage.clearColorFilter();
            if ( fragment.addImage.getBackground() != null) fragment.addImage.getBackground().clearColorFilter();
            if ( fragment.widgetOptionImage.getBackground() != null) fragment.widgetOptionImage.getBackground().clearColorFilter();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Apply drawables
        loadImageToBackground(ctx, theme.assets.widgetHeader, fragment.headerLayout);
        loadImage(ctx, theme.assets.widgetAddIcon, fragment.addImage);
        loadImage(ctx, theme.assets.widgetEditBtnBg, fragment.widgetOptionImage);
        
        // Both branches set the same background
        if (theme.assets.widgetEditBtnBg != null) {
            fragment.addImage.setBackground(AppUtils.getIconBackground(ctx));
            fragment.widgetOptionImage.setBackground(AppUtils.getIconBackground(ctx));
        } else {
            fragment.addImage.setBackground(AppUtils.getIconBackground(ctx));
            fragment.widgetOptionImage.setBackground(AppUtils.getIconBackground(ctx));
        }
    }

    /**
     * The header image becomes the header's background; the add and edit icons load as content
     * over AppUtils' icon background, built from the application context.
     */
    public void applyTheme(CategoryFragment fragment) {
        if (!isCustomThemeActive() || fragment == null) return;
        Theme theme = currentTheme;
        Context ctx = fragment.getContext();
        if (ctx == null) return;

        loadImageToBackground(ctx, theme.assets.categoryHeader, fragment.header);
        loadImage(ctx, theme.assets.categoryAddIcon, fragment.addButton);
        loadImage(ctx, theme.assets.categoryEditIcon, fragment.editButton);
        fragment.addButton.setBackground(AppUtils.getIconBackground(context));
         fragment.addButton.getDrawable();
        fragment.editButton.setBackground(AppUtils.getIconBackground(context));
        fragment.editButton.getDrawable();


    }

    /**
     * Always replaces currentTheme, but preference writes happen only with reloadWidget true. A
     * sobel icon pack then turns line_icons_mode on, and any other pack or a null theme turns it
     * off, unless user_icon_override is set in either case. Each non-null color is parsed and
     * saved. No notice is posted here, so callers post their own.
     */
    public void setCurrentTheme(Theme newTheme, boolean reloadWidget) {
        this.currentTheme = newTheme;


        if (reloadWidget) {
            if(newTheme != null && "sobel".equalsIgnoreCase(newTheme.icons_pack)) {
                if (!MyApplication.getPrefs(context).getBoolean("user_icon_override", false)) {
                    MyApplication.getPrefs(context).edit().putBoolean("line_icons_mode", true).apply();
                    Log.d("ThemeManager", "Applied Theme Default: Line Icons Mode ON");
                } else {
                    Log.d("ThemeManager", "Skipped Theme Default: User Icon Override Active");
                }
            } else {
                // Otherwise turn line icons off, unless the user overrode it
                if (!MyApplication.getPrefs(context).getBoolean("user_icon_override", false)) {
                    PrefsWriter.putBoolean(context, "line_icons_mode", false);
                }
            }
            

            // An empty home_widget or no_change (any case) keeps the user's current home widget.
            if (newTheme != null && newTheme.home_widget != null && !newTheme.home_widget.isEmpty() && !"no_change".equalsIgnoreCase(newTheme.home_widget)) {
                AppUtils.setHomeWidget(context, newTheme.home_widget);
            }
            

            if (newTheme != null) {
                // One try covers all four colors, so a malformed value such as #12 makes
                // parseColor throw and skips that color and every one after it; those before it
                // are already saved.
                try {
                    if (newTheme.primaryColor != null) {
                        AppUtils.setPrimaryColor(context, Color.parseColor(newTheme.primaryColor));
                    }
                    if (newTheme.accentColor != null) {
                        AppUtils.setAccentColor(context, Color.parseColor(newTheme.accentColor));
                    }
                    if (newTheme.pulseColor != null) {
                        AppUtils.setPulseColor(context, Color.parseColor(newTheme.pulseColor)); // Set Pulse Color
                    }
                    if (newTheme.appIconsColor != null) {
                        int cPack = Color.parseColor(newTheme.appIconsColor);
                        MyApplication.getPrefs(context).edit().putInt("app_icons_color", cPack).apply();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
