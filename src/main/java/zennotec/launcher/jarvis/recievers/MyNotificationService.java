/*
 * Notification listener that records which packages have posted notifications and reports changes
 * to the launcher as a "NOTI_CHANGED" broadcast carrying the package name. Posts are throttled per
 * package to one broadcast per second, while removals are broadcast at once. Each entry point
 * first reads the notification setting from AppUtils and does nothing when it equals "off" in any
 * letter case. The context field is filled in onCreate, and every later call reads the setting and
 * sends through it.
 */
package zennotec.launcher.jarvis.recievers;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.AppUtils;
import unnamed.BroadcastHub;

public class MyNotificationService extends NotificationListenerService {
    /**
     * Raw map from package name to the Long millisecond time of that package's last sent
     * broadcast. Only the throttled path reads or writes it.
     */
    public final ConcurrentHashMap lastPostTimes = new ConcurrentHashMap<>();
    /**
     * Static, so it is shared by every instance. A package is added on each post and removed on
     * any removal, but only while notifications are not switched off.
     */
    public static final ConcurrentHashMap.KeySetView<String, Boolean> activePackages = ConcurrentHashMap.newKeySet();
    public Context context;

    /**
     * When instant is true, the broadcast is sent unconditionally. Otherwise it is limited by
     * lastPostTimes.
     */
    public final void sendNotificationChanged(String packageName, boolean instant) {
        if (AppUtils.getNotificationOnOff(context).equalsIgnoreCase("off")) {
            return;
        }
        if (instant) {
            Intent intent = new Intent("NOTI_CHANGED");
            intent.putExtra("NOTI_PACKAGE_NAME", packageName);
            BroadcastHub.getInstance(context).sendBroadcast(intent);
        } else {
            // Throttle repeated posts from the same package to one broadcast per second
            long now = System.currentTimeMillis();
            ConcurrentHashMap map = this.lastPostTimes;
            Long lastPost = (Long) map.get(packageName);
            // Sends when no time is recorded or more than 1000 ms have passed. For example, with a
            // last send at 5000, a post at 5800 is dropped and one at 6001 is sent. The stored
            // time changes only when a broadcast goes out, so dropped posts do not extend the
            // window.
            if (lastPost == null || (now - ((long) lastPost)) > 1000) {
                Intent intent = new Intent("NOTI_CHANGED");
                intent.putExtra("NOTI_PACKAGE_NAME", packageName);
                BroadcastHub.getInstance(context).sendBroadcast(intent);
                map.put(packageName, now);
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        if (context != null) {
            PreferenceManager.getDefaultSharedPreferences(context).edit();
        }
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification sbn) {
        if (AppUtils.getNotificationOnOff(context).equalsIgnoreCase("off")) {
            return;
        }
        String pkg = sbn.getPackageName();
        CharSequence ti = sbn.getNotification().tickerText;
        int count = sbn.getNotification().number;
        Log.e("new_notification", sbn.getPackageName() + " " + sbn.getNotification().number);
        activePackages.add(pkg);
        sendNotificationChanged(pkg, false);
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
        if (AppUtils.getNotificationOnOff(context).equalsIgnoreCase("off")) {
            return;
        }
        String pkg = sbn.getPackageName();
        activePackages.remove(pkg);
        // Removals bypass the throttle, so receivers hear about them even right after a post from
        // the same package.
        sendNotificationChanged(sbn.getPackageName(), true);
    }
}
