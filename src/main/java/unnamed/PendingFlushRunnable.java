package unnamed;

/**
 * Posted after a flush: once it runs, the release thread has seen the flush, so it is no longer
 * pending.
 */
public final class PendingFlushRunnable implements Runnable {
    public final FrameSinkController controller;

    public PendingFlushRunnable(FrameSinkController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.pendingFlushCount--;
    }
}
