package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The values of the ads settings. A value stored under a setting's name in the "google_ads_flags"
 * preferences replaces its default, when it has the default's type.
 */
public final class FlagStore {
    public final Map loaded = new ConcurrentHashMap();

    public Object get(ConfigKey key) {
        Object value = this.loaded.get(key.name);
        if (value != null && value.getClass() == key.defaultValue.getClass()) {
            return value;
        }
        return key.defaultValue;
    }

    public void load(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
        for (Map.Entry entry : preferences.getAll().entrySet()) {
            if (entry.getValue() != null) {
                this.loaded.put(entry.getKey(), entry.getValue());
            }
        }
    }
}
