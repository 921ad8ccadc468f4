package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The app's in-process broadcasts ("load_home_icons", "NOTI_CHANGED", ...). Every call goes to
 * the one LocalBroadcastManager of the process, so receivers registered here also get what is
 * sent through LocalBroadcastManager directly.
 */
public final class BroadcastHub {
    public final LocalBroadcastManager manager;

    private BroadcastHub(Context context) {
        this.manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    /** A view of the process-wide LocalBroadcastManager; the wrapper itself holds no state. */
    public static BroadcastHub getInstance(Context context) {
        return new BroadcastHub(context);
    }

    /** Same as {@link #getInstance(Context)}. */
    public static BroadcastHub get(Context context) {
        return getInstance(context);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    /** Delivers asynchronously on the main thread; false when no receiver matched. */
    public boolean sendBroadcast(Intent intent) {
        return manager.sendBroadcast(intent);
    }

    /** Same as {@link #sendBroadcast(Intent)}. */
    public boolean send(Intent intent) {
        return sendBroadcast(intent);
    }
}
