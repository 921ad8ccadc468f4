package unnamed;

import android.content.SharedPreferences;

/** Reads one preference whatever its type; null when it is not set. */
public final class PreferenceValueReader {
    private PreferenceValueReader() {
    }

    public static Object read(SharedPreferences preferences, String key) {
        return preferences.getAll().get(key);
    }
}
