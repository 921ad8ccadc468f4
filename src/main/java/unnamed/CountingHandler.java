package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts and logs the failures handed to it, and answers them with null. */
public final class CountingHandler implements ValueSupplier2 {
    public static final AtomicInteger failures = new AtomicInteger();

    public final int kind;

    public CountingHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object failure) {
        failures.incrementAndGet();
        AdLog.warn("Background load failed.", (Throwable) failure);
        return null;
    }
}
