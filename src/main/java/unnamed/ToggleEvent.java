/*
 * A one-shot signal that threads can wait on, which can also report its state to a listener. All
 * access to signaled except invoke is synchronized on this object.
 */
package unnamed;

public final class ToggleEvent implements ListenerEvent {
    public final int mode;
    public boolean signaled;

    public ToggleEvent(int i) {
        this.mode = i;
    }

    public ToggleEvent(boolean z, int i) {
        this.mode = i;
        this.signaled = z;
    }

    /**
     * Returns true only for the call that flips the flag; waiters wake only then.
     */
    public synchronized boolean trySignal() {
        if (this.signaled) {
            return false;
        }
        this.signaled = true;
        notifyAll();
        return true;
    }

    public synchronized void reset() {
        this.signaled = false;
    }

    /**
     * Interrupts during the wait are swallowed so waiting continues; the interrupt flag is
     * restored once the signal arrives.
     */
    public synchronized void awaitSignal() {
        boolean z = false;
        while (!this.signaled) {
            try {
                wait();
            } catch (InterruptedException unused) {
                z = true;
            }
        }
        if (z) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void invoke(Object obj) {
        // Mode 1 reports the flag as an active change; every other mode reports it as an enabled
        // change.
        switch (this.mode) {
            case 1:
                ((StateListener) obj).onActiveChanged(this.signaled);
                return;
            default:
                ((StateListener) obj).onEnabledChanged(this.signaled);
                return;
        }
    }
}
