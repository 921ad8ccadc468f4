/*
 * Listens for changes in the state of an in-app update and logs every one. When a download
 * finishes, it asks the activity's update manager to complete the update.
 */
package unnamed;

import android.util.Log;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import zennotec.launcher.jarvis.MainActivity;

/** MainActivity's in-app update listener: a flexible update that finished downloading is installed. */
public final class UpdateListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public UpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        Log.d("MainActivity", "Update install status: " + state.installStatus());
        // Only the DOWNLOADED status acts. A null updateManager means the manager is not there to
        // act on, so the status is just logged.
        if (state.installStatus() == InstallStatus.DOWNLOADED && activity.updateManager != null) {
            activity.updateManager.completeUpdate();
        }
    }
}
