package unnamed;

import android.content.Context;

import zennotec.launcher.jarvis.fragments.StaticWallpaperFragment;

/**
 * Runs after the static wallpaper page took its colours from a new wallpaper (TaskDispatcher kind
 * 22): the launcher pages refresh with the new colours, as WallpaperActivity.resetCaches does.
 */
public final class DeferredRunnable implements Runnable {
    public final AsyncJob2 job;
    public final int kind;

    public DeferredRunnable(AsyncJob2 job, int kind) {
        this.job = job;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = ((StaticWallpaperFragment) job.target).context;
        if (context == null) {
            return;
        }
        JarvisHomeFragment.setupPulse(context);
        SettingsRefresher.refreshWidgets(context);
        SettingsRefresher.refreshIcons(context);
        SettingsRefresher.refreshDock(context);
        SettingsRefresher.refreshTheme(context);
        SettingsRefresher.refreshStatusBar(context);
        SettingsRefresher.refreshCache(context);
        if (AppUtils.isAdaptiveIcon(context)) {
            if (AppUtils.drawableCache != null) {
                AppUtils.drawableCache.evictAll();
            }
            SettingsRefresher.refreshLayout(context);
        }
    }
}
