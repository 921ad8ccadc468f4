/*
 * Runs whatever runnable the shared reference holds and clears it, so each stored runnable runs at
 * most once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class RunOnceRunnable implements Runnable {
    public final AtomicReference pending;

    public RunOnceRunnable(AtomicReference atomicReference) {
        this.pending = atomicReference;
    }

    @Override
    public final void run() {
        // Taking and clearing in one atomic step means a later or concurrent run finds null.
        Runnable runnable = (Runnable) this.pending.getAndSet(null);
        if (runnable != null) {
            runnable.run();
        }
    }
}
