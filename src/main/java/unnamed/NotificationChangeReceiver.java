package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * "NOTI_CHANGED" while the app drawer is shown: the app cells are bound again, so their
 * notification dots follow MyNotificationService.activePackages.
 */
public final class NotificationChangeReceiver extends BroadcastReceiver {
    public final int kind;

    public NotificationChangeReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (AllAppsFragment.appsAdapter != null) {
            AllAppsFragment.appsAdapter.notifyDataSetChanged();
        }
    }
}
