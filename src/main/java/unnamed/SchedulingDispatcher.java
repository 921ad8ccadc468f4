/*
 * Builds one CoroutineScheduler at construction from the given core and maximum pool sizes, idle
 * keep-alive in nanoseconds and name, and exposes it.
 */
package unnamed;

import kotlinx.coroutines.scheduling.CoroutineScheduler;

/**
 * Dispatcher backed by a pool of worker threads.
 */
public final class SchedulingDispatcher {
    public final CoroutineScheduler scheduler;

    public SchedulingDispatcher(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
        this.scheduler = new CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName);
    }
}
