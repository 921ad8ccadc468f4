/*
 * On API 30 and later, creates a holder for the active state of the two VPN app ops and registers
 * an AppOpListener that is given the holder and receives callbacks on the supplied executor.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

import java.util.concurrent.ExecutorService;

public final class AppOpsMonitor {

    public static final String[] vpnOpNames = new String[]{"android:establish_vpn_service", "android:establish_vpn_manager"};
    public long activeCount;
    public long lastChangedAt;
    public long lastOpId;
    public boolean watching;

    public static AppOpsMonitor startWatching(Context context, ExecutorService executor) {
        AppOpsMonitor monitor = new AppOpsMonitor();
        monitor.activeCount = 0L;
        monitor.lastChangedAt = 0L;
        monitor.lastOpId = -1L;
        monitor.watching = false;
        // On older releases, or when registration throws one of the caught errors, the monitor is
        // still returned with its starting values: zero counts, lastOpId -1 and watching false.
        if (Build.VERSION.SDK_INT >= 30) {
            AppOpListener listener = new AppOpListener(monitor);
            try {
                ((AppOpsManager) context.getSystemService("appops")).startWatchingActive(vpnOpNames, executor, listener);
            }
            catch (NoSuchMethodError | IllegalArgumentException ignored) {
            }
        }
        return monitor;
    }
}
