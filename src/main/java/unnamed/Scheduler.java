package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * Where a measurement timer's work runs: the thread check and the executor of the worker thread.
 */
public interface Scheduler {
    void verifyThread();

    ExecutorService getExecutor();
}
