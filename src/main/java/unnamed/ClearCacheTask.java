/*
 * Background job that drops the dispatcher's cache by setting it to null and returns no result.
 */
package unnamed;

public final class ClearCacheTask extends AsyncJob {
    public ClearCacheTask(CacheHolder dispatcher) {
        super(dispatcher);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        dispatcher.cache = null;
        return null;
    }
}
