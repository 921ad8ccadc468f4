package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import zennotec.launcher.jarvis.MainActivity;

/**
 * MainActivity's local broadcast receiver: kind 0 ("main_activity_changes", sent after a theme or
 * background change) repaints the background, kind 1 ("start_diy") enters DIY mode.
 */
public final class ActivityBroadcastReceiver extends BroadcastReceiver {
    public final MainActivity activity;
    public final int kind;

    public ActivityBroadcastReceiver(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (kind == 0) {
            activity.refreshBackground("main_activity_changes");
        } else {
            activity.setDiyMode(activity, true);
        }
    }
}
