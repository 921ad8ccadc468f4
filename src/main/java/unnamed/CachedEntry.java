package unnamed;

import java.util.HashSet;

/**
 * A stored value with the time it was stored and the tags it carries.
 */
public final class CachedEntry {
    public final Long timestamp;
    public final String value;
    public final HashSet tags;

    public CachedEntry(Long timestamp, String value, HashSet tags) {
        this.timestamp = timestamp;
        this.value = value;
        this.tags = tags;
    }
}
