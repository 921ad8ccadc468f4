package unnamed;

import zennotec.launcher.jarvis.settings.ThemePreviewActivity;
import zennotec.launcher.jarvis.themes.Theme;
import zennotec.launcher.jarvis.themes.ThemeManager;

import java.io.File;

/**
 * Kind 1: applies the unpacked theme folder of the preview (colours, home widget, icon mode,
 * images; saved_theme_id makes it stay after a restart), sets its wallpaper and returns to the
 * home. A live wallpaper first opens the system picker, so the return waits for onResume.
 */
public final class ApplyThemeRunnable implements Runnable {
    public final ThemePreviewActivity activity;
    public final File themeDir;
    public final int kind;

    public ApplyThemeRunnable(ThemePreviewActivity activity, File themeDir, int kind) {
        this.activity = activity;
        this.themeDir = themeDir;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ThemePreviewActivity activity = this.activity;
        ThemeManager manager = ThemeManager.getInstance(activity);
        manager.loadThemeFromDirectory(themeDir, activity.theme.getId(), activity.theme.getName(), true);
        Theme applied = manager.getCurrentTheme();
        boolean live = applied != null && "live".equals(applied.wallpaperType) && !manager.isManualWallpaperActive();
        // A live wallpaper's picker opens from this screen. The other kinds finish loading after
        // this screen is gone, so they get the application context.
        manager.setWallpaper(live ? activity : activity.getApplicationContext());
        if (live) {
            activity.pendingMainReturn = true;
        } else {
            activity.returnToMain();
        }
    }
}
