package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Measurement settings: per-app values that override a flag's default, and whether sessions are
 * tracked.
 */
public final class MeasurementConfig {
    public final Map<String, Object> overrides = new HashMap<>();
    public boolean sessionTrackingEnabled;

    public final boolean isSessionTrackingEnabled() {
        return this.sessionTrackingEnabled;
    }

    /**
     * The value set for the app under the flag's key, else the flag's default.
     */
    public final Object getFlag(String appId, MeasurementFlag flag) {
        String key = appId == null ? flag.key : appId + ":" + flag.key;
        return this.overrides.containsKey(key) ? this.overrides.get(key) : flag.defaultValue;
    }

    public final boolean isFlagEnabled(String appId, MeasurementFlag flag) {
        return Boolean.TRUE.equals(getFlag(appId, flag));
    }
}
