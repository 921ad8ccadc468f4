package unnamed;

import java.util.HashMap;

/**
 * Cached entries by key; subclasses persist them and notify sessions of updates.
 */
public abstract class Store {
    public final HashMap<String, CachedEntry> entries = new HashMap<>();

    public abstract void persist();

    public abstract void notifyUpdated(AnalyticsSession session);
}
