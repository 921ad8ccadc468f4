package unnamed;

import kotlinx.coroutines.scheduling.TasksKt;

/**
 * The shared dispatchers.
 */
public final class DispatcherRegistry {
    /** The worker pool shared by the default and the blocking dispatchers. */
    public static final SchedulingDispatcher defaultScheduler = new SchedulingDispatcher(TasksKt.CORE_POOL_SIZE,
            TasksKt.MAX_POOL_SIZE, TasksKt.IDLE_WORKER_KEEP_ALIVE_NS, TasksKt.DEFAULT_SCHEDULER_NAME);

    private DispatcherRegistry() {
    }
}
