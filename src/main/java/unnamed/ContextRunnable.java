package unnamed;

import android.content.Context;

import zennotec.launcher.jarvis.themes.ThemeManager;

/**
 * ThemeManager's main-thread steps. Kind 6: the parallax theme images are saved, open the
 * wallpaper picker; 7: they failed to download; 8: the default look is back (toast and restart).
 */
public final class ContextRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public ContextRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6:
                ThemeManager.openParallaxWallpaperPicker(context);
                return;
            case 7:
                ThemeManager.showParallaxDownloadError(context);
                return;
            default:
                ThemeManager.showDefaultThemeToast(context);
                return;
        }
    }
}
