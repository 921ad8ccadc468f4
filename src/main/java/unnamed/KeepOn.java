package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the runs of the no-op tasks of DispatchRunnable2. */
public final class KeepOn {
    public static final AtomicInteger counter = new AtomicInteger();

    private KeepOn() {
    }
}
