package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A future whose completion can be listened for (the ads SDK's copy of Guava's ListenableFuture).
 */
public interface Result extends Future {
    /** Runs listener on executor once the future is done, at once if it already is. */
    void addListener(Runnable listener, Executor executor);
}
