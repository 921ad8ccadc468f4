/*
 * The two stored values are wrapped with their preference keys at construction. The trigger URIs
 * are parsed from, and written back to, a single comma-joined string under "trigger_uris".
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.SparseArray;

/**
 * The measurement values kept in SharedPreferences.
 */
public final class MeasurementSettings {
    public final SharedPreferences preferences;
    public final StoredFlag backgroundFlag;
    public final StoredBundle defaultParameters;

    public MeasurementSettings(SharedPreferences preferences) {
        this.preferences = preferences;
        this.backgroundFlag = new StoredFlag(preferences, "app_backgrounded", false);
        this.defaultParameters = new StoredBundle(preferences, "default_event_parameters");
    }

    /**
     * The registered trigger URIs, key to registration time, stored as "key:time" pairs
     * separated by commas.
     */
    public final SparseArray getTriggerUris() {
        SparseArray<Long> uris = new SparseArray<>();
        // A missing preference reads as "", so the method returns an empty array.
        String stored = this.preferences.getString("trigger_uris", "");
        if (!stored.isEmpty()) {
            for (String entry : stored.split(",")) {
                int colon = entry.indexOf(':');
                // The key comes before the first colon and the time after it. For example,
                // "3:1000,7:2000" becomes {3→1000, 7→2000}.
                uris.put(Integer.parseInt(entry.substring(0, colon)), Long.parseLong(entry.substring(colon + 1)));
            }
        }
        return uris;
    }

    public final void setTriggerUris(SparseArray uris) {
        StringBuilder stored = new StringBuilder();
        for (int i = 0; i < uris.size(); i++) {
            if (i > 0) {
                stored.append(',');
            }
            // SparseArray iterates in ascending key order, so the stored string is always
            // key-sorted, and getTriggerUris reads the same pairs back.
            stored.append(uris.keyAt(i)).append(':').append(uris.valueAt(i));
        }
        // apply writes asynchronously, and the in-memory preferences reflect the new string at
        // once.
        this.preferences.edit().putString("trigger_uris", stored.toString()).apply();
    }
}
