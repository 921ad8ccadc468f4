/*
 * Callback for a lookup. On success it caches the result's value under key in the Store with the
 * current time and an empty set, persists the store and notifies it for the session. Errors are
 * ignored.
 */
package unnamed;

import java.util.HashSet;

public final class SessionCallbackHandler implements Callback2 {
    public final AnalyticsSession session;
    public final Store store;
    public final String key;

    public SessionCallbackHandler(AnalyticsSession session, Store store, String key) {
        this.session = session;
        this.store = store;
        this.key = key;
    }

    @Override
    public final void onError(String errorMessage) {
        // do nothing
    }

    @Override
    public final void onSuccess(Result2 result) {
        // A null result is treated as no data: nothing is stored, persisted or notified.
        if (result == null) {
            return;
        }
        Store store = this.store;
        String key = this.key;
        AnalyticsSession session = this.session;
        String value = result.value;
        // The put, persist and notify run under the store's monitor, so any code synchronizing on
        // the store sees all three together.
        synchronized (store) {
            // This only dereferences the clock, which throws if it is null; the timestamp itself
            // comes from System.currentTimeMillis.
            ServiceLocator.INSTANCE.clock.getClass();
            Long timestamp = System.currentTimeMillis();
            HashSet set = new HashSet<>();
            CachedEntry entry = new CachedEntry(timestamp, value, set);
            store.entries.put(key, entry);
            store.persist();
            store.notifyUpdated(session);
        }
    }
}
