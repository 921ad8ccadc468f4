package unnamed;

import com.bumptech.glide.load.engine.GlideException;

/**
 * A load in progress: its registered callbacks, the failure it ended with, and how many callback
 * deliveries are still pending.
 */
public final class ItemHolder {
    public final ObservableItemList callbacks = new ObservableItemList(new java.util.ArrayList());
    public GlideException exception;
    public int pending;

    public synchronized void decrementPending() {
        if (this.pending <= 0) {
            throw new IllegalStateException("Not yet complete!");
        }
        this.pending--;
    }
}
