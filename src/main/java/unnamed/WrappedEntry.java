package unnamed;

import java.util.AbstractMap;

/** A key and its wrapped value collection, as WrappedAsMap hands them out. */
public final class WrappedEntry extends AbstractMap.SimpleImmutableEntry {
    public WrappedEntry(Object value, Object key) {
        super(key, value);
    }
}
