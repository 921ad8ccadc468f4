package unnamed;

import android.app.Activity;

/** ActionRunnable2 kind 8 makes this activity's status and navigation bars transparent. */
public final class SystemBarsHelper {
    public final Activity activity;

    public SystemBarsHelper(Activity activity) {
        this.activity = activity;
    }
}
