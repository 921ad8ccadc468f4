package unnamed;

import zennotec.launcher.jarvis.settings.SettingsPage2;

/**
 * Kind 4: after the "recent searched apps" switch changed, tells the search page to reload, and
 * the recent-apps box (its only reload broadcast) to show or hide its rows.
 */
public final class SettingsPageRunnable implements Runnable {
    public final SettingsPage2 page;
    public final int kind;

    public SettingsPageRunnable(SettingsPage2 page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AppUtils.sendSearchBroadcast(page.context);
        SettingsRefresher.refreshCache(page.context);
    }
}
