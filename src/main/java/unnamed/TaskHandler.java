/*
 * Posts runnables to a Handler bound to the given looper, so they run on that looper's thread in
 * the order posted.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on one thread's looper.
 */
public final class TaskHandler {
    public final Handler handler;

    public TaskHandler(Looper looper) {
        this.handler = new Handler(looper);
    }

    public final boolean post(Runnable task) {
        // Handler.post returns false when the task could not be queued, typically because the
        // looper is quitting.
        return this.handler.post(task);
    }
}
