/*
 * A Runnable that starts one ad request task with the given context and callback.
 */
package unnamed;

import android.content.Context;

/**
 * Requests an ad from a background thread.
 */
public final class BackgroundAdRequest implements Runnable {
    public final Context context;
    public final AdRequestWrapper wrapper;
    public final AdCallback callback;

    public BackgroundAdRequest(Context context, AdRequestWrapper wrapper, AdCallback callback) {
        this.context = context;
        this.wrapper = wrapper;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A null wrapper sends a null request rather than failing, and each run builds a fresh
        // task.
        new AdRequestTask(this.context, 1, this.wrapper == null ? null : this.wrapper.request, null).start(this.callback);
    }
}
