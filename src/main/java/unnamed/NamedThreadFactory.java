package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes threads named after a prefix and a running number, e.g. "ClientDefault-1", at the given
 * priority offset from normal.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final String prefix;
    public final int priorityOffset;
    private final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(String prefix, int priorityOffset) {
        this.prefix = prefix;
        this.priorityOffset = priorityOffset;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, this.prefix + "-" + this.count.incrementAndGet());
        thread.setPriority(Thread.NORM_PRIORITY + this.priorityOffset);
        return thread;
    }
}
