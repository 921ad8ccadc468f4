/*
 * Two shared executors, each naming its threads through NamedThreadFactory: an elastic pool with
 * two core threads, and a single-thread executor.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ThreadPools {
    /**
     * SynchronousQueue holds no tasks, so each submit reuses an idle thread or starts a new one.
     * Threads beyond the two core ones end after 10 idle seconds.
     */
    public static final ThreadPoolExecutor DEFAULT_EXECUTOR = new ThreadPoolExecutor(2, 0x7FFFFFFF, 10, TimeUnit.SECONDS, new SynchronousQueue(), new NamedThreadFactory("ClientDefault", 0));
    public static final ExecutorService SINGLE_EXECUTOR = Executors.newSingleThreadExecutor(new NamedThreadFactory("ClientSingle", 0));
}
