/*
 * Runnable that calls flush on its target; kind picks a switch branch, but every branch makes the
 * same call, so each kind behaves alike.
 */
package unnamed;

public final class FlushRunnable implements Runnable {
    public final int kind;
    public final FlushTarget target;

    public FlushRunnable(FlushTarget flushTarget, int i) {
        this.kind = i;
        this.target = flushTarget;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.flush();
                return;
            case 1:
                this.target.flush();
                return;
            default:
                this.target.flush();
                return;
        }
    }
}
