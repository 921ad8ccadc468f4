/*
 * Scheduled executor built from a core thread count and a thread factory, adding nothing to
 * ScheduledThreadPoolExecutor.
 */
package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

public final class ScheduledThreadPool extends ScheduledThreadPoolExecutor {
    public ScheduledThreadPool(int corePoolSize, ThreadFactory threadFactory) {
        super(corePoolSize, threadFactory);
    }
}
