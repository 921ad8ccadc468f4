/*
 * A read-through cache over SharedPreferences: the first lookup loads every entry with getAll, and
 * later lookups read that snapshot. A change listener is registered at construction with this
 * cache as its owner. unregisterAll detaches the listener of each cache in the static instances
 * map and then empties the map.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.StrictMode;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class SharedPreferencesCache implements ValueSource {
    public static final ArrayMap instances = new ArrayMap();

    /**
     * Volatile so the unlocked read in lookup sees a map published by another thread; null means
     * the snapshot is not loaded yet.
     */
    public volatile Map cachedValues;

    public final Object lock;
    public final SharedPreferences preferences;
    public final Runnable onChange;
    public final PrefsChangeListener listener;
    public final ArrayList callbacks;

    public SharedPreferencesCache(SharedPreferences sharedPreferences, DispatchRunnable2 onChange) {
        PrefsChangeListener changeListener = new PrefsChangeListener(0);
        changeListener.owner = this;
        this.listener = changeListener;
        this.lock = new Object();
        this.callbacks = new ArrayList();
        this.preferences = sharedPreferences;
        this.onChange = onChange;
        sharedPreferences.registerOnSharedPreferenceChangeListener(changeListener);
    }

    public static synchronized void unregisterAll() {
        Iterator it = instances.values().iterator();
        while (it.hasNext()) {
            SharedPreferencesCache cache = (SharedPreferencesCache) it.next();
            cache.preferences.unregisterOnSharedPreferenceChangeListener(cache.listener);
        }
        instances.clear();
    }

    @Override
    public final Object lookup(String str) {
        Map map = this.cachedValues;
        if (map == null) {
            // The value is re-read under the lock so that only one thread performs the disk read.
            synchronized (this.lock) {
                map = this.cachedValues;
                if (map == null) {
                    // getAll can read from disk, so StrictMode allows disk reads for this call,
                    // and finally restores the previous policy even if getAll throws.
                    StrictMode.ThreadPolicy threadPolicyAllowThreadDiskReads = StrictMode.allowThreadDiskReads();
                    try {
                        Map<String, ?> all = this.preferences.getAll();
                        this.cachedValues = all;
                        map = all;
                    } finally {
                        StrictMode.setThreadPolicy(threadPolicyAllowThreadDiskReads);
                    }
                }
            }
        }
        // A key missing from the snapshot returns null.
        if (map != null) {
            return map.get(str);
        }
        return null;
    }
}
