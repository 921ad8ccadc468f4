/*
 * Runnable that, for kind 0, makes the owner's pending screen its current screen, and for any
 * other kind clears the pending screen while leaving the current one as it was.
 */
package unnamed;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final SecondaryState owner;

    public TaskRunnable(SecondaryState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SecondaryState state = this.owner;
                state.currentScreen = state.pendingScreen;
                return;
            }
            default:
                this.owner.pendingScreen = null;
                return;
        }
    }
}
