package unnamed;

/**
 * Posted on BillingManager's main handler. Kind 1 tells every listener added with addListener;
 * kind 0 tells the manager's taskDispatcher (the open purchase page).
 */
public final class PremiumUpdateTask implements Runnable {
    public final BillingManager manager;
    public final int kind;

    public PremiumUpdateTask(BillingManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            for (BillingStateListener listener : new java.util.ArrayList<>(manager.listeners)) {
                listener.onBillingStateChanged();
            }
        } else if (manager.taskDispatcher != null) {
            manager.taskDispatcher.onBillingStateChanged();
        }
    }
}
