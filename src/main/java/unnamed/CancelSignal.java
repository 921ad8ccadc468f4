/*
 * A one-shot cancellation flag. It calls an attached Refreshable once when cancelled, and it calls
 * a listener attached after cancellation right away.
 */
package unnamed;

public final class CancelSignal {
    public boolean canceled;
    public Refreshable listener;
    public boolean running;

    public final void cancel() {
        Refreshable refreshable;
        synchronized (this) {
            if (this.canceled) {
                return;
            }
            this.canceled = true;
            // running stays true while the listener runs, so attachListener waits instead of
            // swapping listeners mid-call. Both exit paths clear the flag and wake the waiters.
            this.running = true;
            refreshable = this.listener;
        }
        // the listener is notified outside the lock
        if (refreshable != null) {
            try {
                refreshable.refresh();
            } catch (Throwable error) {
                synchronized (this) {
                    this.running = false;
                    notifyAll();
                }
                throw error;
            }
        }
        synchronized (this) {
            this.running = false;
            notifyAll();
        }
    }

    public final void attachListener(Refreshable refreshable) {
        synchronized (this) {
            while (this.running) {
                try {
                    wait();
                } catch (InterruptedException unused) {
                }
            }
            Refreshable current = this.listener;
            // Reattaching the current listener returns early, so that listener is not refreshed a
            // second time after cancellation.
            if (current == refreshable) {
                return;
            }
            this.listener = refreshable;
            if (!this.canceled || refreshable == null) {
                return;
            }
        }
        refreshable.refresh();
    }
}
