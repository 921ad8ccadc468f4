package unnamed;

import java.util.Map;

/** One watcher of a PreferenceMonitor: the keys it watches per preferences file. */
public final class PreferenceSubscription {
    public final PreferenceMonitor monitor;
    public final Map watchedKeys;

    public PreferenceSubscription(PreferenceMonitor monitor, Map watchedKeys) {
        this.monitor = monitor;
        this.watchedKeys = watchedKeys;
    }
}
