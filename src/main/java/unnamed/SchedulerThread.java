/*
 * Worker thread that drains a blocking queue of prioritized tasks for a shared scheduler. It first
 * takes a permit from the scheduler's semaphore, then runs tasks until the queue stays empty after
 * a wait of up to 30 seconds on its own lock. On exit it returns the permit and clears whichever
 * of the scheduler's worker or network slots points to it, once only, under the scheduler's thread
 * lock.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;

public final class SchedulerThread extends Thread {
    /**
     * Guards releaseWorker so the permit is released at most once, even though run calls it both
     * on the idle exit and in finally.
     */
    public boolean exited;
    public final Lifecycle3 scheduler;
    public final Object lock;
    public final BlockingQueue taskQueue;

    public SchedulerThread(final Lifecycle3 scheduler, final String s, final BlockingQueue taskQueue) {
        this.exited = false;
        this.scheduler = scheduler;
        Checks.checkNotNull(taskQueue);
        this.lock = new Object();
        this.taskQueue = taskQueue;
        this.setName(s);
    }

    public final void handleInterrupt(final InterruptedException ex) {
        this.scheduler.getLogger().warn.log(ex, Compat.concat(this.getName(), " was interrupted"));
    }

    public final void releaseWorker() {
        // Releases the permit and wakes threads waiting on threadLock. Entering this lock from
        // run, which already holds it, works because Java monitors are reentrant. An error is
        // logged if this thread sits in neither slot.
        synchronized (this.scheduler.threadLock) {
            if (!this.exited) {
                this.scheduler.semaphore.release();
                this.scheduler.threadLock.notifyAll();
                if (this == this.scheduler.workerThread) {
                    this.scheduler.workerThread = null;
                } else if (this == this.scheduler.networkThread) {
                    this.scheduler.networkThread = null;
                } else {
                    this.scheduler.getLogger().error.log("Current scheduler thread is neither worker nor network");
                }
                this.exited = true;
            }
        }
    }

    @Override
    public final void run() {
        // Acquire is retried until it succeeds; interrupts are only logged, so interrupting does
        // not abort the wait for a permit.
        boolean b = false;
        while (!b) {
            try {
                this.scheduler.semaphore.acquire();
                b = true;
            } catch (InterruptedException ex) {
                this.handleInterrupt(ex);
            }
        }
        try {
            // The starting priority is kept so high-priority tasks run at it, while other tasks
            // run at 10, a lower priority on Android's niceness scale.
            final int threadPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
            while (true) {
                final PrioritizedFutureTask prioritizedFutureTask = (PrioritizedFutureTask) this.taskQueue.poll();
                if (prioritizedFutureTask != null) {
                    android.os.Process.setThreadPriority(prioritizedFutureTask.highPriority ? threadPriority : 10);
                    prioritizedFutureTask.run();
                } else {
                    synchronized (this.lock) {
                        // The queue is checked again under the lock so a task added after poll is
                        // not missed; the wait ends after 30 seconds or when this lock is
                        // notified.
                        if (this.taskQueue.peek() == null) {
                            this.scheduler.getClass();
                            try {
                                this.lock.wait(30000L);
                            } catch (InterruptedException ex2) {
                                this.handleInterrupt(ex2);
                            }
                        }
                    }
                    synchronized (this.scheduler.threadLock) {
                        // The final emptiness check and the release run under the scheduler's
                        // thread lock, so other code holding that lock sees them as one step.
                        if (this.taskQueue.peek() == null) {
                            this.releaseWorker();
                            return;
                        }
                    }
                }
            }
        } finally {
            this.releaseWorker();
        }
    }
}
