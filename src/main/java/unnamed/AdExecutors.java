package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executors of the ads SDK.
 */
public final class AdExecutors {
    /** Runs ad requests off the main thread. */
    public static final Executor background = Executors.newCachedThreadPool();

    private AdExecutors() {
    }
}
