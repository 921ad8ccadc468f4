/*
 * Reads and writes one boolean preference under a fixed key; get returns defaultValue until set
 * has stored a value.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * A boolean kept in SharedPreferences under one key.
 */
public final class StoredFlag {
    public final SharedPreferences preferences;
    public final String key;
    public final boolean defaultValue;

    public StoredFlag(SharedPreferences preferences, String key, boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final boolean get() {
        return this.preferences.getBoolean(this.key, this.defaultValue);
    }

    public final void set(boolean value) {
        // apply updates the in-memory preferences at once and writes to disk later, so a get right
        // after set already sees the new value.
        this.preferences.edit().putBoolean(this.key, value).apply();
    }
}
