/*
 * Completes the pending install task from a result bundle after the superclass has handled it. An
 * error code of 0 resolves the task with null; any other code, including -2 when the bundle has no
 * code, fails it with an InstallException carrying that code.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.install.InstallException;

public final class InstallResultCallback extends InstallResultReceiver {
    public InstallResultCallback(TaskManager taskManager, Informer informer, TaskCompletionSource callback) {
        super(taskManager, informer, callback);
    }

    @Override
    public final void onResult(Bundle resultData) {
        super.onResult(resultData);
        int errorCode = resultData.getInt("error.code", -2);
        TaskCompletionSource callback = this.callback;
        if (errorCode != 0) {
            callback.setException(new InstallException(resultData.getInt("error.code", -2)));
        } else {
            callback.setResult(null);
        }
    }
}
