package unnamed;

import java.util.Map;

/** One observer of a PreferenceObserverRegistry: the keys it watches per preferences file. */
public final class PreferenceObserver {
    public final Map watchedKeys;

    public PreferenceObserver(Map watchedKeys) {
        this.watchedKeys = watchedKeys;
    }
}
