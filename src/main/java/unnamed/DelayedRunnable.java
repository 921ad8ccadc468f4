package unnamed;

import zennotec.launcher.jarvis.settings.SettingsPage2;

/** Kind 0: marks the settings page as set up, half a second after it was created. */
public final class DelayedRunnable implements Runnable {
    public final SettingsPage2 page;
    public final int kind;

    public DelayedRunnable(SettingsPage2 page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public final void run() {
        page.isInitialized = true;
    }
}
