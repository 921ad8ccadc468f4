package unnamed;

import android.content.SharedPreferences;

/**
 * Told of changes to the shared preferences a SharedPreferencesCache reads: the cache is dropped
 * and its owner told. kind tells the owner's role (0: SharedPreferencesCache).
 */
public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int kind;
    public SharedPreferencesCache owner;

    public PrefsChangeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        SharedPreferencesCache cache = this.owner;
        synchronized (cache.lock) {
            cache.cachedValues = null;
            cache.onChange.run();
        }
    }
}
