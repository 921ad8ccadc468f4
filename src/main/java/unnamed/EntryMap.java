package unnamed;

import java.util.LinkedHashMap;

/**
 * An ordered map of named entries; the copy constructor makes an independent copy.
 */
public final class EntryMap extends LinkedHashMap {
    public EntryMap() {
    }

    public EntryMap(EntryMap other) {
        super(other);
    }
}
