package unnamed;

import android.os.AsyncTask;

/** Background work on the owner of a cache (ClearCacheTask). */
public abstract class AsyncJob extends AsyncTask {
    public final CacheHolder dispatcher;

    public AsyncJob(CacheHolder dispatcher) {
        this.dispatcher = dispatcher;
    }
}
