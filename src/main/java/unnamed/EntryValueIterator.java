package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Iterates the values of an iterator of map entries.
 */
public final class EntryValueIterator extends TransformingIterator {
    public EntryValueIterator(Iterator entries) {
        super(entries);
    }

    @Override
    public final Object transform(Object entry) {
        return ((Map.Entry) entry).getValue();
    }
}
