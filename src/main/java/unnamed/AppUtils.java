package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;
import android.provider.Settings;
import android.text.InputType;
import android.util.LruCache;
import android.util.TypedValue;
import android.util.Xml;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.NewBillingPage;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.recievers.MyAccService;
import zennotec.launcher.jarvis.recievers.MyNotificationService;

/**
 * The launcher's shared settings, colours, typeface, icon and premium helpers. Every value is kept
 * in {@link MyApplication#getPrefs(Context)}, under the keys the settings screens write.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public enum ANimationType {
        BOUNCE_HORIZONTAL
    }

    // Flags shared between screens.
    public static boolean DEBUG;
    public static boolean featureFlag;
    public static boolean flag;
    public static boolean flagEnabled;
    public static boolean initFlag;
    public static boolean initialized;
    public static boolean ready;
    public static boolean staticFlag;
    public static boolean hasBoolA;
    /** Set by the old settings page; the home page then opens the clock/battery animation sheet. */
    public static boolean hasBoolB;
    /** Set when a wallpaper was applied; MainActivity clears it on resume. */
    public static boolean readyFlag;
    /** Set when a settings row asks for the DIY screen; MainActivity opens it on resume. */
    public static boolean pendingFlag;
    public static boolean busyFlag;
    public static boolean relaunchPending;
    public static boolean forceIconReload;
    public static boolean calendarZoomedIn;
    public static boolean showBackgroundPicker;
    /** Picks the second media host for the live wallpaper list. */
    public static boolean useAlternateHost;
    /** True while the ringer is in silent mode. */
    public static boolean soundMuted;
    /** The DIY page to open: 0 colours, 1 Jarvis icon, 2 background, 3 pulse, 5 fonts, 6 return
     * animation, 7 home animation, 8 home widget. */
    public static int colorCounter;

    /** The "no sound" choice of the sound-effect dialogs. */
    public static final int NO_SOUND = -1;
    public static final int soundNoneValue = NO_SOUND;
    /** Loaded once by MainActivity: the five utility sounds. */
    public static SoundPool soundPool;
    public static int[] soundIds;

    /** Home-list entry of a free slot, stored as emptyTag + "//" + emptyTag. */
    public static final String emptyTag = "TAG_EMPTY";
    public static final String homeDragTag = "HOME_APPS_DRAG_TAG";
    public static final String folderDragTag = "HOME_FOLDER_DRAG_TAG";
    public static final String folderStillTag = "HOME_FOLDER_STILL_TAG";
    /** Default-preferences key of the custom icon list, entries "package//iconPack//resId". */
    public static final String customIconsListKey = "custom_icons_list";

    /** Rendered app icons, keyed by app, pack and look. */
    public static final LruCache<String, Bitmap> drawableCache = new LruCache<String, Bitmap>(cacheBytes()) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    /** App icons picked by hand from an icon pack (the custom icon list). */
    public static final LruCache<String, Bitmap> iconCache = new LruCache<String, Bitmap>(cacheBytes() / 4) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    /** Tinted Jarvis icons of the home page, keyed by icon and colour. */
    public static final LruCache<String, Bitmap> lruIconCache = new LruCache<String, Bitmap>(cacheBytes() / 4) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static Dialog currentDialog;
    public static AlertDialog currentAlertDialog;

    private static final String DEFAULT_ICON_PACK = "default_app";
    private static final String DEFAULT_FONT = "sans-serif-condensed";
    private static final int ICON_BITMAP_SIZE = 192;
    private static final ExecutorService iconExecutor = Executors.newFixedThreadPool(2);
    private static final HashMap<String, HashMap<String, String>> iconPackFilters = new HashMap<>();
    private static Typeface appTypeface;
    private static String appTypefaceName;

    private static int cacheBytes() {
        return (int) Math.min(Runtime.getRuntime().maxMemory() / 16, 32L * 1024 * 1024);
    }

    private static SharedPreferences prefs(Context context) {
        return MyApplication.getPrefs(context);
    }

    // ---------------------------------------------------------------------------------------
    // Premium and ads
    // ---------------------------------------------------------------------------------------

    /** True only when the Prime purchase was verified (PurchaseVerifier writes the flag). */
    public static boolean isAlwaysEnabled(Context context) {
        return prefs(context).getBoolean("jarvis_prime", false);
    }

    /** Same flag as {@link #isAlwaysEnabled(Context)}. */
    public static boolean isPremium(Context context) {
        return isAlwaysEnabled(context);
    }

    public static void setJarvisPrime(Context context, boolean prime) {
        prefs(context).edit().putBoolean("jarvis_prime", prime).apply();
    }

    /** True while now is before first_install_time + ad_grace_period_minutes. */
    public static boolean isInAdGracePeriod(Context context) {
        SharedPreferences prefs = prefs(context);
        long installTime = prefs.getLong("first_install_time", 0);
        long graceMs = prefs.getLong("ad_grace_period_minutes", 0) * 60 * 1000;
        return installTime > 0 && System.currentTimeMillis() < installTime + graceMs;
    }

    /** Tells the user the feature needs Prime; "Upgrade" opens the purchase screen. */
    public static void showPremiumDialog(final Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        currentDialog = buildMessageDialog(context, R.string.premium_dialog_title, R.string.premium_dialog_message,
                R.string.premium_dialog_upgrade, new Runnable() {
                    @Override
                    public void run() {
                        startActivity(context, new Intent(context, NewBillingPage.class));
                    }
                });
        currentDialog.show();
    }

    /** Opens the store page of pkg in the store app, or in the browser when there is none. */
    public static void openStoreListing(Context context, String pkg) {
        try {
            startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    private static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---------------------------------------------------------------------------------------
    // Wallpaper and launcher state
    // ---------------------------------------------------------------------------------------

    public static boolean isWallpaperColorSync(Context context) {
        return prefs(context).getBoolean("wallpaper_color_sync", false);
    }

    /** true: the home shows the wallpaper under the dim colour; false: the colour gradient. */
    public static void setWallpaperOrBackFlag(Context context, boolean wallpaper) {
        prefs(context).edit().putBoolean("wallpaper_or_back", wallpaper).apply();
    }

    /** true makes MainActivity offer to become the default home on its next resume. */
    public static void setAskedDefaultLauncher(Context context, boolean ask) {
        prefs(context).edit().putBoolean("asked_default_launcher", ask).apply();
    }

    public static void setThemeWallpaper(Context context, boolean themeWallpaper) {
        prefs(context).edit().putBoolean("theme_wallpaper", themeWallpaper).apply();
    }

    public static void setLineMode(Context context, boolean lineMode) {
        prefs(context).edit().putBoolean("theme_line_mode", lineMode).apply();
    }

    public static void setGlowEffect(Context context, boolean glow) {
        prefs(context).edit().putBoolean("theme_glow_effect", glow).apply();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null || cm.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** colour is "#AARRGGBB", the dim drawn over the wallpaper. */
    public static void setMainDimColor(Context context, String color) {
        prefs(context).edit().putString("mainDimColor", color).apply();
    }

    /** Asks the system to make this app the home app. */
    public static void setJarvisAsDefaultLauncher(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RoleManager roleManager = (RoleManager) activity.getSystemService(Context.ROLE_SERVICE);
            if (roleManager != null && roleManager.isRoleAvailable(RoleManager.ROLE_HOME)
                    && !roleManager.isRoleHeld(RoleManager.ROLE_HOME)) {
                activity.startActivityForResult(roleManager.createRequestRoleIntent(RoleManager.ROLE_HOME), 0);
                return;
            }
        }
        try {
            activity.startActivity(new Intent(Settings.ACTION_HOME_SETTINGS));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    /** Asks the accessibility service to lock the screen, when double-tap lock is on. */
    public static void sendDoubleTapLockBroadcast(Context context) {
        if (context == null || !prefs(context).getBoolean("double_tap_lock_enabled", false)) {
            return;
        }
        Intent intent = new Intent("do_stuff");
        intent.putExtra("key", "lock");
        BroadcastHub.getInstance(context).sendBroadcast(intent);
    }

    /** The search page reloads its app list. */
    public static void sendSearchBroadcast(Context context) {
        BroadcastHub.getInstance(context).sendBroadcast(new Intent("search_apps_update"));
    }

    /** Explains the accessibility permission and opens the accessibility settings. */
    public static void showAccDialog(final Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        buildMessageDialog(context, R.string.acc_dialog_title, R.string.acc_dialog_message, R.string.acc_dialog_open,
                new Runnable() {
                    @Override
                    public void run() {
                        startActivity(context, new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
                    }
                }).show();
    }

    public static boolean isAccessibilityServiceEnabled(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabled == null) {
            return false;
        }
        ComponentName service = new ComponentName(context, MyAccService.class);
        for (String entry : enabled.split(":")) {
            if (service.equals(ComponentName.unflattenFromString(entry))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNotificationServiceRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (MyNotificationService.class.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** "on" or "off": whether notification badges are shown. */
    public static String getNotificationOnOff(Context context) {
        return prefs(context).getString("notification_on_off", "off");
    }

    public static void setNotificationOnOff(Context context, String value) {
        prefs(context).edit().putString("notification_on_off", value).apply();
    }

    // ---------------------------------------------------------------------------------------
    // Colours
    // ---------------------------------------------------------------------------------------

    /** The first launcher colour; themes write their primary colour here. */
    public static int getColor1(Context context) {
        return prefs(context).getInt("COLOR_1", Color.parseColor("#37729E"));
    }

    /** The second launcher colour; themes write their accent colour here. */
    public static int getColor2(Context context) {
        return prefs(context).getInt("COLOR_2", Color.parseColor("#8493B5"));
    }

    public static void setColor1(Context context, int color) {
        prefs(context).edit().putInt("COLOR_1", color).apply();
    }

    public static void setColor2(Context context, int color) {
        prefs(context).edit().putInt("COLOR_2", color).apply();
    }

    public static void setPrimaryColor(Context context, int color) {
        setColor1(context, color);
    }

    public static void setAccentColor(Context context, int color) {
        setColor2(context, color);
    }

    /** Tint of the Jarvis icon. */
    public static int getJarvisColor(Context context) {
        return prefs(context).getInt("jarvis_color", getColor2(context));
    }

    public static void setJarvisColor(Context context, int color) {
        prefs(context).edit().putInt("jarvis_color", color).apply();
    }

    /** The theme stroke colour is the outline of the Jarvis icon. */
    public static void setStrokeColor(Context context, int color) {
        setJarvisColor(context, color);
    }

    public static void setPulseColor(Context context, int color) {
        prefs(context).edit().putInt("pulse_color", color).apply();
    }

    /** Start colour of the home background gradient. */
    public static int getBackColor(Context context) {
        return prefs(context).getInt("back_color", getColor1(context));
    }

    public static void setBackColor(Context context, int color) {
        prefs(context).edit().putInt("back_color", color).apply();
    }

    public static int getHighlightColor(Context context) {
        return getColor2(context);
    }

    public static int getDullColor(Context context) {
        return getColor1(context);
    }

    public static int getTextColor(Context context) {
        return getColor2(context);
    }

    public static int getThemeColor(Context context) {
        return getColor2(context);
    }

    public static int getAccentColor(Context context) {
        return getColor2(context);
    }

    /** The accent colour at the given opacity (0..1). */
    public static int getAccentColor(Context context, float alpha) {
        return withAlpha(alpha, getColor2(context));
    }

    public static int getTintColor(Context context) {
        return getColor2(context);
    }

    /** The accent colour darkened to the given brightness factor. */
    public static int getTintColor(Context context, float factor) {
        return scaleColor(factor, getColor2(context));
    }

    /** The accent colour darkened to the given brightness factor (1 keeps it). */
    public static int getDimmedColor(Context context, float factor) {
        return scaleColor(factor, getColor2(context));
    }

    /** The accent colour at the given opacity (0..1). */
    public static int getTranslucentColor(Context context, float alpha) {
        return withAlpha(alpha, getColor2(context));
    }

    /** Tint laid over the wallpaper when colour sync is on. */
    public static int getSyncColor(Context context) {
        return getColor1(context);
    }

    public static int getGradientBaseColor(Context context) {
        return getBackColor(context);
    }

    public static int getParticleColor(Context context) {
        return getColor2(context);
    }

    /** Multiplies the red, green and blue channels by factor (clamped), keeping the alpha. */
    public static int scaleColor(float factor, int color) {
        return Color.argb(Color.alpha(color), scaleChannel(Color.red(color), factor),
                scaleChannel(Color.green(color), factor), scaleChannel(Color.blue(color), factor));
    }

    /** Multiplies the red, green and blue channels by factor (clamped); the result is opaque. */
    public static int scaleColorRgb(float factor, int color) {
        return Color.rgb(scaleChannel(Color.red(color), factor), scaleChannel(Color.green(color), factor),
                scaleChannel(Color.blue(color), factor));
    }

    private static int scaleChannel(int channel, float factor) {
        return Math.max(0, Math.min(255, (int) (channel * factor)));
    }

    /** The colour with opacity alpha (0..1). */
    public static int withAlpha(float alpha, int color) {
        return withAlpha(color, Math.round(Math.max(0f, Math.min(1f, alpha)) * 255));
    }

    /** The colour with alpha (0..255). */
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | (Math.max(0, Math.min(255, alpha)) << 24);
    }

    // ---------------------------------------------------------------------------------------
    // Typeface and text
    // ---------------------------------------------------------------------------------------

    /**
     * The launcher font, preference "app_font": an asset path ending in .ttf/.otf, or a system
     * font family name. A font that cannot be loaded falls back to the default family.
     */
    public static Typeface getAppTypeface(Context context) {
        String font = prefs(context).getString("app_font", DEFAULT_FONT);
        if (appTypeface == null || !font.equals(appTypefaceName)) {
            Typeface typeface = null;
            if (font.endsWith(".ttf") || font.endsWith(".otf")) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), font);
                } catch (RuntimeException e) {
                    typeface = null;
                }
            } else {
                typeface = Typeface.create(font, Typeface.NORMAL);
            }
            appTypeface = typeface != null ? typeface : Typeface.create(DEFAULT_FONT, Typeface.NORMAL);
            appTypefaceName = font;
        }
        return appTypeface;
    }

    /** Same as {@link #getAppTypeface(Context)}. */
    public static Typeface getTypeface(Context context) {
        return getAppTypeface(context);
    }

    public static void applyFont(Context context, TextView textView) {
        textView.setTypeface(getAppTypeface(context));
    }

    /** Launcher font and a glow in the accent colour. */
    public static void applyGlobalTextStyle(Context context, TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setTypeface(getAppTypeface(context));
        setGlow(textView, getColor2(context));
    }

    /** Launcher font, light text and a glow in the accent colour (used over theme art). */
    public static void applyTextStyle(Context context, TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setTypeface(getAppTypeface(context));
        textView.setTextColor(Color.parseColor("#efefef"));
        setGlow(textView, getColor2(context));
    }

    public static void setGlow(TextView textView, int color) {
        if (textView != null) {
            textView.setShadowLayer(12f, 0f, 0f, color);
        }
    }

    /** Same as {@link #setGlow(TextView, int)}. */
    public static void setTextGlow(TextView textView, int color) {
        setGlow(textView, color);
    }

    // ---------------------------------------------------------------------------------------
    // Views and drawables
    // ---------------------------------------------------------------------------------------

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** Darkens the pressed view for a moment. */
    public static void applyPressFilter(Context context, final View view) {
        if (view == null) {
            return;
        }
        view.setAlpha(0.5f);
        view.animate().alpha(1f).setDuration(300);
    }

    /** Keeps the view's background and adds an accent-coloured ripple over it. */
    public static void setRippleBackground(View view) {
        if (view == null) {
            return;
        }
        int color = withAlpha(0.4f, getColor2(view.getContext()));
        Drawable content = view.getBackground();
        RippleDrawable ripple = new RippleDrawable(ColorStateList.valueOf(color), content,
                content == null ? new ColorDrawable(Color.WHITE) : null);
        view.setBackground(ripple);
        view.setPressed(true);
        view.setPressed(false);
    }

    /** A short press bounce: down to 90 % and back. */
    public static void animateScaleDown(final View view) {
        if (view == null) {
            return;
        }
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(80).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.animate().scaleX(1f).scaleY(1f).setDuration(80);
            }
        });
    }

    /** Plays the given animation on the view over durationMs; haptic adds a tap feedback. */
    public static void animateClickHehe(Activity activity, View view, int durationMs, ANimationType type, boolean haptic) {
        if (view == null || activity == null || activity.isFinishing()) {
            return;
        }
        if (haptic) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        if (type == ANimationType.BOUNCE_HORIZONTAL) {
            float shift = dpToPx(activity, 8);
            android.animation.ObjectAnimator animator = android.animation.ObjectAnimator.ofFloat(view, "translationX",
                    0f, -shift, shift, -shift * 0.6f, shift * 0.6f, -shift * 0.3f, shift * 0.3f, 0f);
            animator.setDuration(durationMs);
            animator.start();
        }
    }

    /** Dark card with the accent outline; isTop rounds the bottom corners, otherwise the top ones. */
    public static Drawable createCardBackground(int radius, Context context, boolean isTop) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#E6101418"));
        float r = radius;
        if (isTop) {
            drawable.setCornerRadii(new float[]{0, 0, 0, 0, r, r, r, r});
        } else {
            drawable.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        }
        drawable.setStroke(Math.max(1, dpToPx(context, 1)), withAlpha(0.5f, getColor2(context)));
        return drawable;
    }

    /** Round plate behind the search, mic and widget buttons. */
    public static Drawable getIconBackground(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(withAlpha(0.15f, getColor2(context)));
        drawable.setStroke(Math.max(1, dpToPx(context, 1)), withAlpha(0.6f, getColor2(context)));
        return drawable;
    }

    /** Transparent circle with an accent outline. */
    public static Drawable getOutlinedCircleDrawable(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.TRANSPARENT);
        drawable.setStroke(Math.max(1, dpToPx(context, 1)), getColor2(context));
        return drawable;
    }

    /** Frame of an app slot: dark rounded square with a faint accent outline. */
    public static Drawable getIconFrameDrawable(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dpToPx(context, 12));
        drawable.setColor(withAlpha(0.08f, getColor2(context)));
        drawable.setStroke(Math.max(1, dpToPx(context, 1)), withAlpha(0.4f, getColor2(context)));
        return drawable;
    }

    /** Round frame of the home utility buttons. */
    public static Drawable getCircleFrameDrawable(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(withAlpha(0.08f, getColor2(context)));
        drawable.setStroke(Math.max(1, dpToPx(context, 1)), withAlpha(0.4f, getColor2(context)));
        return drawable;
    }

    /** Pill tinted with the accent colour, behind the home title and search text. */
    public static Drawable getTintedShapeDrawable(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dpToPx(context, 40));
        drawable.setColor(withAlpha(0.12f, getColor2(context)));
        drawable.setStroke(Math.max(1, dpToPx(context, 1)), withAlpha(0.3f, getColor2(context)));
        return drawable;
    }

    /** Plate of the adaptive-icon shape ("adaptive_shape_string") in the dimmed accent colour. */
    public static Drawable buildIconShapeDrawable(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        float fraction = shapeCornerFraction(context);
        if (fraction >= 0.5f) {
            drawable.setShape(GradientDrawable.OVAL);
        } else {
            drawable.setCornerRadius(fraction * ICON_BITMAP_SIZE);
        }
        drawable.setSize(ICON_BITMAP_SIZE, ICON_BITMAP_SIZE);
        drawable.setColor(getDimmedColor(context, 0.35f));
        return drawable;
    }

    /** Corner size of the chosen icon shape as a fraction of the icon side (0.5 is a circle). */
    private static float shapeCornerFraction(Context context) {
        String shape = prefs(context).getString("adaptive_shape_string", "");
        switch (shape) {
            case "square":
                return 0f;
            case "rounded":
                return 0.2f;
            case "squircle":
                return 0.35f;
            default:
                return 0.5f;
        }
    }

    /**
     * Adaptive icons on: the view takes the chosen shape ("adaptive_shape_string") on a plate of
     * the dimmed accent colour. Off: the view is left rectangular with no plate.
     */
    public static void applyAdaptiveShape(Context context, ShapeableImageView view) {
        if (view == null) {
            return;
        }
        if (isAdaptiveIcon(context)) {
            view.setShapeAppearanceModel(ShapeAppearanceModel.builder()
                    .setAllCorners(CornerFamily.ROUNDED, 0f)
                    .setAllCornerSizes(new RelativeCornerSize(shapeCornerFraction(context)))
                    .build());
            view.setBackgroundColor(getDimmedColor(context, 0.35f));
        } else {
            view.setShapeAppearanceModel(new ShapeAppearanceModel());
            view.setBackground(null);
        }
    }

    public static void clearShapeStroke(ShapeableImageView view) {
        if (view != null) {
            view.setStrokeWidth(0f);
            view.setStrokeColor(null);
        }
    }

    /** Dark rounded dialog with a title, a message, "Cancel" and one action button. */
    private static Dialog buildMessageDialog(Context context, int titleRes, int messageRes, int actionRes, final Runnable action) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(1);
        Typeface typeface = getAppTypeface(context);
        int padding = dpToPx(context, 20);

        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dpToPx(context, 24));
        background.setColor(Color.parseColor("#111111"));
        background.setStroke(dpToPx(context, 2), withAlpha(0.6f, getColor2(context)));
        container.setBackground(background);

        TextView title = new TextView(context);
        title.setText(titleRes);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20f);
        title.setTypeface(typeface, Typeface.BOLD);
        container.addView(title);

        TextView message = new TextView(context);
        message.setText(messageRes);
        message.setTextColor(Color.WHITE);
        message.setTextSize(16f);
        message.setTypeface(typeface);
        message.setPadding(0, padding, 0, padding);
        container.addView(message);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);

        Button cancel = new Button(context);
        cancel.setText(R.string.core_dialog_cancel);
        cancel.setTextColor(Color.WHITE);
        cancel.setTypeface(typeface);
        cancel.setBackgroundColor(Color.TRANSPARENT);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button ok = new Button(context);
        ok.setText(actionRes);
        ok.setTextColor(Color.WHITE);
        ok.setTypeface(typeface, Typeface.BOLD);
        GradientDrawable okBackground = new GradientDrawable();
        okBackground.setCornerRadius(dpToPx(context, 20));
        okBackground.setColor(getDimmedColor(context, 0.6f));
        ok.setBackground(okBackground);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                action.run();
            }
        });

        LinearLayout.LayoutParams okParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        okParams.setMargins(padding / 2, 0, 0, 0);
        buttons.addView(cancel);
        buttons.addView(ok, okParams);
        container.addView(buttons);

        dialog.setContentView(container);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /** Voice gender (rb_1 male, rb_2 female) and whether the assistant speaks. */
    public static void showVoiceAssistSettings(final Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.voice_assist_settings_dialog);
        Typeface typeface = getAppTypeface(context);
        TextView title = dialog.findViewById(R.id.voice_settings_title);
        RadioGroup group = dialog.findViewById(R.id.voice_radio_group);
        RadioButton male = dialog.findViewById(R.id.rb_1);
        RadioButton female = dialog.findViewById(R.id.rb_2);
        CompoundButton sound = dialog.findViewById(R.id.voice_sound_switch);
        title.setTypeface(typeface);
        male.setTypeface(typeface);
        female.setTypeface(typeface);
        sound.setTypeface(typeface);
        ColorStateList tint = ColorStateList.valueOf(getColor2(context));
        male.setButtonTintList(tint);
        female.setButtonTintList(tint);

        SharedPreferences prefs = prefs(context);
        if (prefs.getBoolean("isVoiceAssistantMale", true)) {
            male.setChecked(true);
        } else {
            female.setChecked(true);
        }
        sound.setChecked(prefs.getBoolean("isVoiceAssistantSoundOn", true));
        // Listeners go on after preselection, so preselecting writes nothing.
        group.setOnCheckedChangeListener(new RadioCheckedListener2(0, context));
        sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                MyApplication.getPrefs(context).edit().putBoolean("isVoiceAssistantSoundOn", isChecked).apply();
            }
        });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /** City and unit of the weather widget; saving refetches the weather (DialogClickListener 0). */
    public static void showWeatherSettingsDialog(Context context) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(1);
        Typeface typeface = getAppTypeface(context);
        int padding = dpToPx(context, 20);

        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dpToPx(context, 24));
        background.setColor(Color.parseColor("#111111"));
        background.setStroke(dpToPx(context, 2), withAlpha(0.6f, getColor2(context)));
        container.setBackground(background);

        TextView title = new TextView(context);
        title.setText(R.string.weather_settings_title);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20f);
        title.setTypeface(typeface, Typeface.BOLD);
        container.addView(title);

        EditText city = new EditText(context);
        city.setHint(R.string.weather_city_hint);
        city.setText(getWeatherCity(context));
        city.setSingleLine(true);
        city.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        city.setTextColor(Color.WHITE);
        city.setHintTextColor(Color.GRAY);
        city.setTypeface(typeface);
        container.addView(city);

        ColorStateList tint = ColorStateList.valueOf(getColor2(context));
        RadioGroup units = new RadioGroup(context);
        units.setOrientation(RadioGroup.HORIZONTAL);
        RadioButton celsius = new RadioButton(context);
        celsius.setId(View.generateViewId());
        celsius.setText(R.string.weather_celsius);
        RadioButton fahrenheit = new RadioButton(context);
        fahrenheit.setId(View.generateViewId());
        fahrenheit.setText(R.string.weather_fahrenheit);
        for (RadioButton button : new RadioButton[]{celsius, fahrenheit}) {
            button.setTextColor(Color.WHITE);
            button.setTypeface(typeface);
            button.setButtonTintList(tint);
            units.addView(button);
        }
        units.check(isCelsius(context) ? celsius.getId() : fahrenheit.getId());
        container.addView(units);

        TextView save = new TextView(context);
        save.setText(R.string.weather_save);
        save.setTextColor(Color.WHITE);
        save.setTypeface(typeface, Typeface.BOLD);
        save.setGravity(Gravity.CENTER);
        save.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable saveBackground = new GradientDrawable();
        saveBackground.setCornerRadius(dpToPx(context, 20));
        saveBackground.setColor(getDimmedColor(context, 0.6f));
        save.setBackground(saveBackground);
        LinearLayout.LayoutParams saveParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        saveParams.setMargins(0, padding, 0, 0);
        container.addView(save, saveParams);
        save.setOnClickListener(new DialogClickListener(city, context, celsius, dialog, 0));

        dialog.setContentView(container);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /** Gives the activity the launcher's dark theme before it builds themed popups. */
    public static void applyTheme(Activity activity) {
        if (activity != null) {
            activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_NoActionBar);
        }
    }

    /** Id of the applied theme; "default" for the built-in look. */
    public static String getSavedThemeId(Context context) {
        return prefs(context).getString("saved_theme_id", "default");
    }

    /** The applied theme pack; "default" for the built-in look. */
    public static String getThemePack(Context context) {
        return getSavedThemeId(context);
    }

    // ---------------------------------------------------------------------------------------
    // Icons and apps
    // ---------------------------------------------------------------------------------------

    /** Package of the chosen icon pack, or "default_app" for the apps' own icons. */
    public static String getIconPackName(Context context) {
        return prefs(context).getString("icon_pack_str", DEFAULT_ICON_PACK);
    }

    public static boolean isAdaptiveIcon(Context context) {
        return prefs(context).getBoolean("is_adaptive_icon", false);
    }

    public static boolean isLineIconsMode(Context context) {
        return prefs(context).getBoolean("line_icons_mode", false);
    }

    public static boolean isTextOnlyMode(Context context) {
        return prefs(context).getBoolean("text_only_mode", false);
    }

    public static boolean isGridMode(Context context) {
        return prefs(context).getBoolean("grid_mode", true);
    }

    public static void setGridMode(Context context, boolean grid) {
        prefs(context).edit().putBoolean("grid_mode", grid).apply();
    }

    /** Size of app cells in the lists: text size in sp, icon size in % of the screen width. */
    public static int getHomeAppsSize(Context context) {
        return prefs(context).getInt("home_apps_size", 14);
    }

    /** Side of a home dock icon in % of the screen width. */
    public static int getDefaultIconSize(Context context) {
        return prefs(context).getInt("home_icon_size", 15);
    }

    /** Scale of the home dock slots. */
    public static float getHomeSizeScale(Context context) {
        return prefs(context).getFloat("home_size_scale", 1f);
    }

    /** Side of the Jarvis icon in % of the screen width. */
    public static int getJarvisIconSize(Context context) {
        return prefs(context).getInt("jarvis_icon_size", 30);
    }

    /** Stores the Jarvis icon as "source///id" (TAG_JARVIS_APP///JARVIS_n for a built-in one). */
    public static void setJarvisIconUri(Context context, String source, String id) {
        prefs(context).edit().putString("jarvis_icon_uri", source + "///" + id).apply();
    }

    public static ArrayList<String> getCustomIconsList(Context context) {
        return readJsonList(context, customIconsListKey);
    }

    public static ArrayList<String> getHiddenAppsList(Context context) {
        return readJsonList(context, "hidden_apps_list");
    }

    public static ArrayList<String> getAppLockerList(Context context) {
        return readJsonList(context, "APP_LOCKER");
    }

    /** A list stored as a JSON array string; empty when missing or unreadable. */
    private static ArrayList<String> readJsonList(Context context, String key) {
        ArrayList<String> list = new ArrayList<>();
        String saved = prefs(context).getString(key, null);
        if (saved == null) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(saved);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            list.clear();
        }
        return list;
    }

    private static void writeJsonList(Context context, String key, ArrayList<String> list) {
        prefs(context).edit().putString(key, new JSONArray(list).toString()).apply();
    }

    public static boolean isPackageInstalled(Context context, String pkg) {
        if (pkg == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The profile whose serial number (or UserHandle string) is id; null when none matches. */
    public static UserHandle findUserHandle(Context context, String id) {
        if (id == null) {
            return null;
        }
        UserManager um = (UserManager) context.getSystemService(Context.USER_SERVICE);
        if (um == null) {
            return null;
        }
        for (UserHandle handle : um.getUserProfiles()) {
            if (id.equals(String.valueOf(um.getSerialNumberForUser(handle))) || id.equals(handle.toString())) {
                return handle;
            }
        }
        return null;
    }

    /** Packages with a launcher activity in the given profile. */
    public static ArrayList<String> getInstalledPackages(Context context, UserHandle user) {
        LinkedHashSet<String> packages = new LinkedHashSet<>();
        LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        if (launcherApps != null) {
            for (LauncherActivityInfo info : launcherApps.getActivityList(null, user != null ? user : Process.myUserHandle())) {
                packages.add(info.getComponentName().getPackageName());
            }
        }
        return new ArrayList<>(packages);
    }

    /**
     * Puts the app into the home list ("home_array_new"). At a valid position the slot is
     * replaced; otherwise it takes the first free slot when fillFreeSlot is set, or is appended.
     */
    public static void addAppToHome(Activity activity, String pkg, String cls, String user, boolean fillFreeSlot, int position) {
        ArrayList<String> items = readJsonList(activity, "home_array_new");
        String entry = "TAG_APP//" + pkg + "//" + cls + (user != null ? "//" + user : "");
        String empty = emptyTag + "//" + emptyTag;
        if (position >= 0 && position < items.size()) {
            items.set(position, entry);
        } else if (fillFreeSlot && items.contains(empty)) {
            items.set(items.indexOf(empty), entry);
        } else {
            items.add(entry);
        }
        writeJsonList(activity, "home_array_new", items);
    }

    /** Replaces the home slot at position with the app (see {@link #addAppToHome}). */
    public static void replaceHomeAppEntry(Activity activity, String pkg, String cls, String user, boolean fillFreeSlot, int position) {
        addAppToHome(activity, pkg, cls, user, fillFreeSlot, position);
        SettingsRefresher.refreshDock(activity);
    }

    /** Newest first, at most 20 entries ("query//TAG_MAP" or "query//TAG_GOOGLE"). */
    public static void saveHistory(Context context, String entry) {
        ArrayList<String> history = readJsonList(context, "search_history");
        history.remove(entry);
        history.add(0, entry);
        while (history.size() > 20) {
            history.remove(history.size() - 1);
        }
        writeJsonList(context, "search_history", history);
    }

    /**
     * Shows the app's icon: the custom icon picked for it, else the icon pack's, else its own.
     * In line-icons mode the icon is drawn as lines in the accent colour. Icons are cached;
     * uncached ones load off the main thread and are set when the view still shows this app.
     */
    public static void loadAppIcon(Context context, String pkg, String cls, String iconPack, final ImageView view, Object user) {
        if (view == null || pkg == null) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        final String fPkg = pkg;
        final String fCls = cls;
        final String fPack = iconPack;
        final UserHandle handle = user instanceof UserHandle ? (UserHandle) user : null;
        final String key = iconKey(appContext, pkg, cls, iconPack, handle);
        view.setTag(R.id.app_icon_load_key, key);
        Bitmap cached = cachedIcon(appContext, pkg, key);
        if (cached != null) {
            view.setImageDrawable(new BitmapDrawable(view.getResources(), cached));
            return;
        }
        iconExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = renderIcon(appContext, fPkg, fCls, fPack, handle, key);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null && key.equals(view.getTag(R.id.app_icon_load_key))) {
                            view.setImageDrawable(new BitmapDrawable(view.getResources(), bitmap));
                        }
                    }
                });
            }
        });
    }

    /** The icon {@link #loadAppIcon} would show, loaded on the calling thread. */
    public static Drawable loadCachedIcon(Context context, String pkg, String cls, String iconPack) {
        Context appContext = context.getApplicationContext();
        String key = iconKey(appContext, pkg, cls, iconPack, null);
        Bitmap bitmap = cachedIcon(appContext, pkg, key);
        if (bitmap == null) {
            bitmap = renderIcon(appContext, pkg, cls, iconPack, null, key);
        }
        return bitmap != null ? new BitmapDrawable(context.getResources(), bitmap) : null;
    }

    /** The icon with a small accent-coloured circle at its lower right (an app of another profile). */
    public static Drawable makeCircleBadgedIcon(Context context, Drawable icon) {
        if (icon == null) {
            return null;
        }
        Bitmap bitmap = toBitmap(icon);
        Canvas canvas = new Canvas(bitmap);
        float radius = ICON_BITMAP_SIZE * 0.16f;
        float centre = ICON_BITMAP_SIZE - radius - 2;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getColor2(context));
        canvas.drawCircle(centre, centre, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius * 0.25f);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(centre, centre, radius, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    private static String customIconsRaw;
    private static ArrayList<String> customIconsParsed = new ArrayList<>();

    /**
     * The custom icon entry of pkg ("pkg//..." or, for an icon picked from a pack,
     * "ComponentInfo{pkg/cls}//..."); the list is parsed again only when it changed.
     */
    private static synchronized String customIconEntry(Context context, String pkg) {
        String raw = prefs(context).getString(customIconsListKey, null);
        if (raw == null ? customIconsRaw != null : !raw.equals(customIconsRaw)) {
            customIconsParsed = getCustomIconsList(context);
            customIconsRaw = raw;
        }
        for (String entry : customIconsParsed) {
            if (entry.startsWith(pkg + "//") || entry.startsWith("ComponentInfo{" + pkg + "/")) {
                return entry;
            }
        }
        return null;
    }

    private static String iconKey(Context context, String pkg, String cls, String iconPack, UserHandle user) {
        String custom = customIconEntry(context, pkg);
        String look = isLineIconsMode(context) ? "line:" + getColor2(context) : "plain";
        return (custom != null ? custom : iconPack + "/" + pkg + "/" + cls) + "/" + user + "/" + look;
    }

    private static Bitmap cachedIcon(Context context, String pkg, String key) {
        return (customIconEntry(context, pkg) != null ? iconCache : drawableCache).get(key);
    }

    private static Bitmap renderIcon(Context context, String pkg, String cls, String iconPack, UserHandle user, String key) {
        boolean custom = false;
        Drawable icon = null;
        String entry = customIconEntry(context, pkg);
        if (entry != null) {
            String[] parts = entry.split("//");
            if (parts.length > 2) {
                try {
                    Resources res = context.getPackageManager().getResourcesForApplication(parts[1]);
                    icon = res.getDrawable(Integer.parseInt(parts[2]), null);
                    custom = icon != null;
                } catch (Exception e) {
                    icon = null;
                }
            }
        }
        if (icon == null && iconPack != null && !iconPack.isEmpty() && !iconPack.equals(DEFAULT_ICON_PACK)) {
            icon = iconFromPack(context, iconPack, pkg, cls);
        }
        if (icon == null) {
            icon = appIcon(context, pkg, cls, user);
        }
        if (icon == null) {
            return null;
        }
        if (isLineIconsMode(context)) {
            icon = IconTinter.tint(getColor2(context), context, icon, pkg + "/" + cls);
        }
        Bitmap bitmap = toBitmap(icon);
        (custom ? iconCache : drawableCache).put(key, bitmap);
        return bitmap;
    }

    private static Drawable appIcon(Context context, String pkg, String cls, UserHandle user) {
        LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        if (launcherApps != null) {
            try {
                List<LauncherActivityInfo> activities = launcherApps.getActivityList(pkg, user != null ? user : Process.myUserHandle());
                for (LauncherActivityInfo info : activities) {
                    if (cls == null || cls.isEmpty() || info.getComponentName().getClassName().equals(cls)) {
                        return info.getBadgedIcon(0);
                    }
                }
            } catch (RuntimeException ignored) {
            }
        }
        PackageManager pm = context.getPackageManager();
        try {
            if (cls != null && !cls.isEmpty()) {
                return pm.getActivityIcon(new ComponentName(pkg, cls));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        try {
            return pm.getApplicationIcon(pkg);
        } catch (PackageManager.NameNotFoundException e) {
            return pm.getDefaultActivityIcon();
        }
    }

    /** Reads the icon pack's appfilter again; a pack that cannot be read keeps its old map. */
    public static void reloadIconPack(Context context, String iconPack) {
        if (iconPack == null || iconPack.isEmpty() || iconPack.equals(DEFAULT_ICON_PACK)) {
            return;
        }
        try {
            Resources res = context.getPackageManager().getResourcesForApplication(iconPack);
            HashMap<String, String> filter = readAppFilter(res, iconPack);
            synchronized (iconPackFilters) {
                if (filter != null) {
                    iconPackFilters.put(iconPack, filter);
                }
            }
        } catch (Exception e) {
            // The pack is no longer installed.
        }
    }

    /** The pack's drawable for the component, from its appfilter (res/xml or assets). */
    private static Drawable iconFromPack(Context context, String iconPack, String pkg, String cls) {
        try {
            Resources res = context.getPackageManager().getResourcesForApplication(iconPack);
            HashMap<String, String> filter;
            synchronized (iconPackFilters) {
                filter = iconPackFilters.get(iconPack);
                if (filter == null) {
                    filter = readAppFilter(res, iconPack);
                    if (filter == null) {
                        filter = new HashMap<>();
                    }
                    iconPackFilters.put(iconPack, filter);
                }
            }
            String name = filter.get("ComponentInfo{" + pkg + "/" + cls + "}");
            if (name == null) {
                return null;
            }
            int id = res.getIdentifier(name, "drawable", iconPack);
            return id != 0 ? res.getDrawable(id, null) : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static HashMap<String, String> readAppFilter(Resources res, String iconPack) {
        HashMap<String, String> filter = new HashMap<>();
        InputStream in = null;
        XmlResourceParser xml = null;
        try {
            XmlPullParser parser;
            int id = res.getIdentifier("appfilter", "xml", iconPack);
            if (id != 0) {
                parser = xml = res.getXml(id);
            } else {
                in = res.getAssets().open("appfilter.xml");
                parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
            }
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                    String component = parser.getAttributeValue(null, "component");
                    String drawable = parser.getAttributeValue(null, "drawable");
                    if (component != null && drawable != null) {
                        filter.put(component, drawable);
                    }
                }
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (xml != null) {
                xml.close();
            }
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
        return filter;
    }

    private static Bitmap toBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(ICON_BITMAP_SIZE, ICON_BITMAP_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, ICON_BITMAP_SIZE, ICON_BITMAP_SIZE);
        drawable.draw(canvas);
        return bitmap;
    }

    // ---------------------------------------------------------------------------------------
    // Clock, weather, SIM and sound
    // ---------------------------------------------------------------------------------------

    public static boolean isTime12Hour(Context context) {
        return prefs(context).getBoolean("time_12_hour", true);
    }

    public static void setUse12HourClock(Context context, boolean twelveHour) {
        prefs(context).edit().putBoolean("time_12_hour", twelveHour).apply();
    }

    /** The weather dialog stores its Celsius choice under "celcius_far". */
    public static boolean isCelsius(Context context) {
        return prefs(context).getBoolean("celcius_far", true);
    }

    public static String getWeatherCity(Context context) {
        return prefs(context).getString("weather_city", "");
    }

    /** Saves the city and marks it fetched, so the widgets stop fetching it from the location. */
    public static void setWeatherCity(Context context, String city) {
        prefs(context).edit().putString("weather_city", city).putBoolean("weather_city_fetch", true).apply();
    }

    /** The city shown on the widgets. */
    public static String getCityName(Context context) {
        return getWeatherCity(context);
    }

    /** "temperature//unit", e.g. "23//°c". */
    public static void setWeatherTempText(Context context, String text) {
        prefs(context).edit().putString("weather_temp_text", text).apply();
    }

    /** "time_weather", "info_widget" or "time_weather_new". */
    public static String getHomeWidgetType(Context context) {
        return prefs(context).getString("home_widget_type", "info_widget");
    }

    public static void setHomeWidgetType(Context context, String type) {
        prefs(context).edit().putString("home_widget_type", type).apply();
    }

    /** A theme's home widget; same setting as {@link #setHomeWidgetType}. */
    public static void setHomeWidget(Context context, String type) {
        setHomeWidgetType(context, type);
    }

    /** SIM used for calls: 1 or 2. */
    public static int getSelectedSim(Context context) {
        return prefs(context).getInt("sim_slot", 1);
    }

    public static int getSimSlot(Context context) {
        return getSelectedSim(context);
    }

    public static void setSimSlot(Context context, int slot) {
        prefs(context).edit().putInt("sim_slot", slot).apply();
    }

    /** The utility sound: 0..4, or {@link #NO_SOUND}. */
    public static void setSoundType(Context context, int type) {
        prefs(context).edit().putInt("util_sound_effect", type).apply();
    }

    /** Plays the chosen utility sound once. */
    public static void applySound(Context context) {
        int type = prefs(context).getInt("util_sound_effect", 1);
        if (soundPool != null && soundIds != null && type >= 0 && type < soundIds.length) {
            soundPool.play(soundIds[type], 1f, 1f, 1, 0, 1f);
        }
    }

    /** Animation of the home page on return: 0 none, 1..5. */
    public static void setReturnAnimation(Context context, int animation) {
        prefs(context).edit().putInt("which_return_anim", animation).apply();
    }
}
