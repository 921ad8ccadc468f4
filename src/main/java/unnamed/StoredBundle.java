package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Bundle kept in SharedPreferences as a JSON object of its string, whole-number and decimal
 * values.
 */
public final class StoredBundle {
    public final SharedPreferences preferences;
    public final String key;

    public StoredBundle(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    /** Returns null when nothing is stored or the stored text is not valid JSON. */
    public final Bundle read() {
        String stored = this.preferences.getString(this.key, null);
        if (stored == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(stored);
            Bundle bundle = new Bundle();
            Iterator<String> names = json.keys();
            while (names.hasNext()) {
                String name = names.next();
                Object value = json.get(name);
                if (value instanceof Integer || value instanceof Long) {
                    bundle.putLong(name, ((Number) value).longValue());
                } else if (value instanceof Number) {
                    bundle.putDouble(name, ((Number) value).doubleValue());
                } else {
                    bundle.putString(name, String.valueOf(value));
                }
            }
            return bundle;
        } catch (JSONException e) {
            return null;
        }
    }
}
