package unnamed;

import android.content.Intent;

import zennotec.launcher.jarvis.activities.WallpaperContainerActivity;
import zennotec.launcher.jarvis.settings.PremiumThemesActivity;
import zennotec.launcher.jarvis.settings.SettingsPage2;

/**
 * Opens the screen of a settings card once its press animation has started: 2 the theme store,
 * 3 the wallpapers.
 */
public final class DelayedSettingsAction implements Runnable {
    public final SettingsPage2 page;
    public final int kind;

    public DelayedSettingsAction(SettingsPage2 page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                page.startActivity(new Intent(page.activity, PremiumThemesActivity.class));
                return;
            default:
                page.startActivity(new Intent(page.activity, WallpaperContainerActivity.class));
                return;
        }
    }
}
