/*
 * Holds the ComponentName of WorkManager's SystemJobService, plus a log tag with WorkManager's
 * prefix.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobComponent {

    public static final String TAG = androidx.work.Logger.tagWithPrefix("SystemJobInfoConverter");

    public final ComponentName componentName;

    public SystemJobComponent(Context context) {
        // Built from the application context; the ComponentName keeps only its package name and
        // the service class.
        Context applicationContext = context.getApplicationContext();
        this.componentName = new ComponentName(applicationContext, SystemJobService.class);
    }
}
