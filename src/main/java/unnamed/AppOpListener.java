/*
 * Times how long an app op stays active, writing into the shared AppOpsMonitor: activation stamps
 * the start time and sets watching, deactivation stores the elapsed milliseconds in lastOpId and
 * clears watching.
 */
package unnamed;

import android.app.AppOpsManager;

public final class AppOpListener implements AppOpsManager.OnOpActiveChangedListener {

    public final AppOpsMonitor tracker;

    public AppOpListener(AppOpsMonitor tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onOpActiveChanged(String op, int uid, String packageName, boolean active) {
        long now = System.currentTimeMillis();
        if (active) {
            tracker.lastChangedAt = now;
            tracker.watching = true;
            return;
        }
        // Needs a stamped start and a clock that has not gone backwards; start 5000 and now 5300
        // store 300.
        if (tracker.lastChangedAt > 0L && now >= tracker.lastChangedAt) {
            tracker.lastOpId = now - tracker.lastChangedAt;
        }
        tracker.watching = false;
    }
}
