/*
 * Sends one click of the unread-badge screen to the activity's own members or to AppUtils and
 * SettingsRefresher, picking the action by the kind fixed when the listener was made; it keeps no
 * state besides the activity it acts on.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import zennotec.launcher.jarvis.settings.UnreadNotificationBadge;

/**
 * Clicks of the unread-badge screen: 0 back, 1 opens the notification access settings (the screen
 * checks the access again when it resumes), 2 the on/off switch.
 */
public final class BadgeSettingsClickListener implements View.OnClickListener {
    public final UnreadNotificationBadge activity;
    public final int kind;

    public BadgeSettingsClickListener(UnreadNotificationBadge activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                // Set before startActivity, so the flag is already in place however the user comes
                // back from the system screen.
                activity.awaitingSettingsReturn = true;
                activity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                return;
            // Every kind other than 0 and 1 lands here and casts the clicked view to Switch, so
            // these kinds are only valid on a Switch.
            default:
                if (((Switch) view).isChecked()) {
                    activity.enableNotifications();
                } else {
                    // Turning off writes the "off" setting first, then refreshes the badges so
                    // they follow it.
                    AppUtils.setNotificationOnOff(activity, "off");
                    SettingsRefresher.refreshBadges(activity);
                }
                return;
        }
    }
}
