package zennotec.launcher.jarvis.recievers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.BroadcastHub;
import unnamed.SettingsRefresher;

/**
 * An app was installed, updated or removed: the app lists reload and the home slots are rebuilt,
 * which turns the slot of a removed app into an empty one.
 */
public class AppListener extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SettingsRefresher.refreshLauncher(context);
        SettingsRefresher.refreshDrawer(context);
        BroadcastHub.getInstance(context).sendBroadcast(new Intent("all_apps_load"));
        SettingsRefresher.refreshDock(context);
    }
}
