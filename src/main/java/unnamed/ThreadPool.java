package unnamed;

import java.util.concurrent.Executors;

/** A pool of worker threads of the ads SDK; kind picks which of its pools it is. */
public final class ThreadPool extends ServiceKey {
    public final int kind;

    public ThreadPool(int kind) {
        super(Executors.newCachedThreadPool());
        this.kind = kind;
    }
}
