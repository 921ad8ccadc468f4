package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Receives the result bundle of an install-service request; subclasses complete callback from it.
 */
public abstract class InstallResultReceiver {
    public final TaskManager taskManager;
    public final Informer informer;
    public final TaskCompletionSource callback;

    public InstallResultReceiver(TaskManager taskManager, Informer informer, TaskCompletionSource callback) {
        this.taskManager = taskManager;
        this.informer = informer;
        this.callback = callback;
    }

    public void onResult(Bundle resultData) {
    }
}
