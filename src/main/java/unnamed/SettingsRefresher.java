package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Tells the open launcher pages that a setting changed, through the local broadcasts they
 * listen to:
 * main_activity_changes (MainActivity background, CategoryFragment), relog_home_top (home top
 * bar), load_home_icons (home dock and folders, CategoryFragment), apply_changes_all_apps (app
 * drawer), apply_theme_widget_page (widget page), apply_theme_widget (clock and weather
 * widgets), global_search_apply_theme (search page), search_apps_update (search app list),
 * reload_cat (category cards), RELOAD_RECENT_FRAGMENT (recent apps) and NOTI_CHANGED (badges).
 */
public final class SettingsRefresher {

    private SettingsRefresher() {
    }

    private static void send(Context context, String... actions) {
        if (context == null) {
            return;
        }
        BroadcastHub hub = BroadcastHub.getInstance(context);
        for (String action : actions) {
            hub.sendBroadcast(new Intent(action));
        }
    }

    /** Every page restyles itself: the same set ThemeManager sends on a theme change. */
    public static void refresh(Context context) {
        send(context, "main_activity_changes", "relog_home_top", "load_home_icons", "apply_changes_all_apps",
                "apply_theme_widget_page", "apply_theme_widget", "global_search_apply_theme");
    }

    /** Same as {@link #refresh(Context)}. */
    public static void refreshAll(Context context) {
        refresh(context);
    }

    /** Same as {@link #refresh(Context)}. */
    public static void refreshSettings(Context context) {
        refresh(context);
    }

    /** The app lists that keep their own icons: search, categories and recent apps. */
    public static void refreshLauncher(Context context) {
        send(context, "search_apps_update", "reload_cat", "RELOAD_RECENT_FRAGMENT");
    }

    /** Notification badges. */
    public static void refreshBadges(Context context) {
        send(context, "NOTI_CHANGED");
    }

    /** Home top bar (Jarvis icon, title and search text). */
    public static void refreshHome(Context context) {
        send(context, "relog_home_top");
    }

    /** Same as {@link #refreshHome(Context)}. */
    public static void refreshStatusBar(Context context) {
        refreshHome(context);
    }

    /** Home dock icons and folders. */
    public static void refreshDock(Context context) {
        send(context, "load_home_icons");
    }

    /** Home dock icons and the category cards, after the icon shapes changed. */
    public static void reloadIcons(Context context) {
        send(context, "load_home_icons", "reload_cat");
    }

    /** App drawer. */
    public static void refreshDrawer(Context context) {
        send(context, "apply_changes_all_apps");
    }

    /** Same as {@link #refreshDrawer(Context)}. */
    public static void refreshIcons(Context context) {
        refreshDrawer(context);
    }

    /** Widget page. */
    public static void refreshWidgets(Context context) {
        send(context, "apply_theme_widget_page");
    }

    /** Clock and weather widgets. */
    public static void refreshClock(Context context) {
        send(context, "apply_theme_widget");
    }

    /** Same as {@link #refreshClock(Context)}. */
    public static void refreshLayout(Context context) {
        refreshClock(context);
    }

    /** Search page. */
    public static void refreshSearch(Context context) {
        send(context, "global_search_apply_theme");
    }

    /** MainActivity background and the category page. */
    public static void refreshTheme(Context context) {
        send(context, "main_activity_changes");
    }

    /** Recent apps page. */
    public static void refreshCache(Context context) {
        send(context, "RELOAD_RECENT_FRAGMENT");
    }

    /** MainActivity background, after the dim colour changed. */
    public static void l(Context context) {
        refreshTheme(context);
    }

    /** App drawer, after the icon pack changed. */
    public static void m(Context context) {
        refreshDrawer(context);
    }

    /** Home dock and folders, after a folder or the icon pack changed. */
    public static void j(Context context) {
        refreshDock(context);
    }
}
