package unnamed;

import android.os.AsyncTask;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Runs publish tasks one after the other: current runs, pending wait. */
public final class TaskQueue {
    public final ArrayDeque pending = new ArrayDeque();
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue());
    public AsyncTask current;

    /** The current task is done: the next waiting one starts. */
    public final void onDone() {
        this.current = null;
        PublishTask next = (PublishTask) this.pending.poll();
        this.current = next;
        if (next != null) {
            next.executeOnExecutor(this.executor);
        }
    }
}
