/*
 * A Runnable that performs one of two ThemeManager operations chosen by the action code. Code 0
 * clears the image cache, and any other value, not only 1, dispatches a theme change.
 */
package unnamed;

import zennotec.launcher.jarvis.themes.ThemeManager;

public final class ThemeRunnable implements Runnable {
    public final int action;
    public final ThemeManager themeManager;

    public ThemeRunnable(ThemeManager themeManager, int action) {
        this.action = action;
        this.themeManager = themeManager;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ThemeManager.clearImageCache(this.themeManager);
                break;
            default:
                ThemeManager.dispatchThemeChange(this.themeManager);
                break;
        }
    }
}
