/*
 * Executor that runs each task by posting it to the given Handler, so tasks run one at a time, in
 * posting order, on that handler's Looper thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final int kind;
    public final Handler handler;

    public HandlerExecutor(Handler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Every kind, including unknown ones, posts the same way. post's boolean result is
        // ignored, so a task posted to a looper that is quitting is dropped without notice.
        switch (this.kind) {
            case 0:
                this.handler.post(runnable);
                return;
            case 1:
                this.handler.post(runnable);
                return;
            case 2:
                this.handler.post(runnable);
                return;
            case 3:
                this.handler.post(runnable);
                return;
            default:
                this.handler.post(runnable);
                return;
        }
    }
}
