package unnamed;

import android.content.Context;

/**
 * After a colour change (ColorSchemeFragment.refreshTheme) each part of the launcher is told to
 * repaint itself, through the local broadcasts that part listens to.
 */
public final class ThemeUpdater {

    private ThemeUpdater() {
    }

    /** The colour codes: MainActivity's background and the category page. */
    public static void makeColorCode(Context context) {
        SettingsRefresher.refreshTheme(context);
    }

    /** The home top bar (Jarvis icon, title and search text). */
    public static void makeStatusBarColor(Context context) {
        SettingsRefresher.refreshHome(context);
    }

    /** The home dock icons and folders. */
    public static void makeDesktopIndicator(Context context) {
        SettingsRefresher.refreshDock(context);
    }

    /** The other pages: widget page and the clock and weather widgets. */
    public static void makePageIndicator(Context context) {
        SettingsRefresher.refreshWidgets(context);
        SettingsRefresher.refreshClock(context);
    }

    /** The accent colour of the app drawer and the search page. */
    public static void makeAccentColor(Context context) {
        SettingsRefresher.refreshDrawer(context);
        SettingsRefresher.refreshSearch(context);
    }

    /** The lists that draw their own labels: search apps, categories and recent apps. */
    public static void makeTextSize(Context context) {
        SettingsRefresher.refreshLauncher(context);
    }

    /** Icon shadows (icon-sync mode): every list of app icons. */
    public static void makeShadowBlack(Context context) {
        SettingsRefresher.refreshDrawer(context);
        SettingsRefresher.refreshSearch(context);
        SettingsRefresher.refreshLauncher(context);
    }
}
