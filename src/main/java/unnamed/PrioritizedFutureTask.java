/*
 * Future task that orders itself through compareTo: high-priority tasks sort first, and between
 * tasks of equal priority the one created earlier sorts first. Each task draws a sequence index
 * from the shared Lifecycle3.taskCounter at construction. Failures are logged through the owner's
 * logger before the future records them.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedFutureTask extends FutureTask implements Comparable {
    public final boolean highPriority;
    public final long index;
    public final Lifecycle3 owner;
    public final String taskName;

    public PrioritizedFutureTask(Lifecycle3 measurementManagerFutures, Callable callable, boolean z) {
        super(callable);
        // getAndIncrement gives each task a distinct index in creation order. Reaching
        // Long.MAX_VALUE is logged, because the next increment wraps the counter to a negative
        // value.
        long andIncrement = Lifecycle3.taskCounter.getAndIncrement();
        this.index = andIncrement;
        this.owner = measurementManagerFutures;
        // The Callable constructor takes no name, so a fixed message labels this task's failures
        // in the log.
        this.taskName = "Task exception on worker thread";
        this.highPriority = z;
        if (andIncrement == Long.MAX_VALUE) {
            measurementManagerFutures.getLogger().error.log("Tasks index overflow");
        }
    }

    @Override
    public final int compareTo(Object obj) {
        PrioritizedFutureTask prioritizedFutureTask = (PrioritizedFutureTask) obj;
        boolean z = this.highPriority;
        boolean z2 = prioritizedFutureTask.highPriority;
        if (z != z2) {
            // Example: if this task is high priority and the other is low, the result is -1, so
            // this task sorts first; the reverse case gives 1.
            return true != z ? 1 : -1;
        }
        long j = this.index;
        long j2 = prioritizedFutureTask.index;
        if (j < j2) {
            return -1;
        }
        if (j > j2) {
            return 1;
        }
        // Equal indexes mean the counter wrapped or a task was compared with itself; this is
        // logged and treated as a tie.
        this.owner.getLogger().warning.log(Long.valueOf(this.index), "Two tasks share the same index. index");
        return 0;
    }

    @Override // java.util.concurrent.FutureTask
    public final void setException(Throwable th) {
        // Logs with the task name, then passes the throwable to FutureTask, so a later get still
        // throws it.
        this.owner.getLogger().error.log(th, this.taskName);
        super.setException(th);
    }

    public PrioritizedFutureTask(Lifecycle3 measurementManagerFutures, Runnable runnable, boolean z, String str) {
        super(runnable, null);
        long andIncrement = Lifecycle3.taskCounter.getAndIncrement();
        this.index = andIncrement;
        this.owner = measurementManagerFutures;
        this.taskName = str;
        this.highPriority = z;
        if (andIncrement == Long.MAX_VALUE) {
            measurementManagerFutures.getLogger().error.log("Tasks index overflow");
        }
    }
}
