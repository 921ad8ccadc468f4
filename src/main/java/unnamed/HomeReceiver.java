/*
 * Handles the home page's local broadcasts for one JarvisHomeFragment; the kind given at
 * construction picks the action. Kind 0 rebuilds the icon slots, 1 replaces the top widget, 2
 * shows or hides each slot's notification badge and any other kind opens the clock and calendar
 * zoom view. Every kind first checks that the fragment is attached and its layouts exist.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import zennotec.launcher.jarvis.recievers.MyNotificationService;

/**
 * The home page's local broadcasts. kind 0 ("load_home_icons") rebuilds the slots, 1
 * ("relog_home_top") puts the chosen top widget in place, 2 ("NOTI_CHANGED") refreshes the
 * notification badges and 3 ("load_zoom_in_calendar") opens the zoomed-in calendar.
 */
public final class HomeReceiver extends BroadcastReceiver {
    public final JarvisHomeFragment fragment;
    public final int kind;

    public HomeReceiver(JarvisHomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        JarvisHomeFragment home = this.fragment;
        // Nothing is touched before the views exist or after the fragment has left.
        if (!home.isAdded() || JarvisHomeFragment.appIconsLayout == null || home.homeLayouts == null) {
            return;
        }
        switch (kind) {
            case 0:
                home.reloadHomeIcons();
                return;
            case 1: {
                // Only "time_weather" and "time_weather_new" pick their own widgets; any other
                // type, null included, falls back to HomeWidgetFragment.
                String type = AppUtils.getHomeWidgetType(home.context);
                BaseFragment widget;
                if ("time_weather".equals(type)) {
                    widget = new TimeWeatherWidgetFragment();
                } else if ("time_weather_new".equals(type)) {
                    widget = new TimeWeatherFragment();
                } else {
                    widget = new HomeWidgetFragment();
                }
                home.showTopFragment(widget);
                return;
            }
            case 2: {
                // When notifications are off, every badge found below is hidden.
                boolean on = AppUtils.getNotificationOnOff(home.context).equalsIgnoreCase("on");
                // Bounded by the shorter of the two lists, so slots and items pair by index and
                // neither is overrun.
                for (int i = 0; i < home.homeLayouts.size() && i < home.homeItems.size(); i++) {
                    View badge = ((ViewGroup) home.homeLayouts.get(i)).findViewWithTag("home_noti_icon");
                    // Slots without a view tagged "home_noti_icon" are left as they are.
                    if (badge == null) {
                        continue;
                    }
                    // The second "//" part is the package looked up, e.g. "a//b" checks "b"; an
                    // item without "//" has one part and its badge is hidden.
                    String[] parts = ((String) home.homeItems.get(i)).split("//");
                    boolean active = on && parts.length > 1 && MyNotificationService.activePackages.contains(parts[1]);
                    badge.setVisibility(active ? View.VISIBLE : View.GONE);
                }
                return;
            }
            // Also reached for any kind above 3.
            default:
                home.showZoomFragment(new ClockCalendarFragment());
        }
    }
}
