/*
 * Opens the system settings screen that matches a tile's kind, such as power usage for kind 2, and
 * opens the general settings screen instead when no activity handles that action.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

/** "Open settings" of an info-widget tile's popup: 1 memory, 2 battery, 3 storage. */
public final class StatusPopupAction implements Runnable {
    public final HomeWidgetFragment fragment;
    public final int kind;

    public StatusPopupAction(HomeWidgetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        String action;
        switch (kind) {
            case 1:
                action = Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS;
                break;
            case 2:
                action = Intent.ACTION_POWER_USAGE_SUMMARY;
                break;
            // Any kind other than 1 or 2, not only 3, opens the internal storage settings.
            default:
                action = Settings.ACTION_INTERNAL_STORAGE_SETTINGS;
        }
        try {
            fragment.startActivity(new Intent(action));
        } catch (ActivityNotFoundException e) {
            fragment.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
