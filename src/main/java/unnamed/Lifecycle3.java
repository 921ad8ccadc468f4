package unnamed;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The measurement scheduler: a worker thread and a network thread, each a SchedulerThread that
 * takes a permit while it runs.
 */
public final class Lifecycle3 {
    /** Gives every scheduled task its order number. */
    public static final AtomicLong taskCounter = new AtomicLong(Long.MIN_VALUE);

    public final MeasurementApp app;
    public final Object threadLock = new Object();
    public final Semaphore semaphore = new Semaphore(2);
    public SchedulerThread workerThread;
    public SchedulerThread networkThread;

    public Lifecycle3(MeasurementApp app) {
        this.app = app;
    }

    public final MeasurementLogger getLogger() {
        return this.app.logger;
    }

    public final void checkOnWorkerThread() {
        if (Thread.currentThread() != this.workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /** Interrupts both threads, so each leaves its wait and ends once its queue is empty. */
    public final void shutdown() {
        synchronized (this.threadLock) {
            if (this.workerThread != null) {
                this.workerThread.interrupt();
            }
            if (this.networkThread != null) {
                this.networkThread.interrupt();
            }
        }
    }
}
