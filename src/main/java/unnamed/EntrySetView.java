/*
 * A live set view over the key-to-collection map of a WrappedAsMap. Its size is the number of
 * keys, and iteration walks backingMap, handing out each entry passed through wrapEntry. Removing
 * through the iterator deletes the key and empties its collection, keeping the owner's total count
 * e in step.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/** The entries of a WrappedAsMap, values wrapped; removing one drops the key's values from the multimap. */
public final class EntrySetView extends AbstractSet {
    private final WrappedAsMap asMap;

    public EntrySetView(WrappedAsMap asMap) {
        this.asMap = asMap;
    }

    @Override
    public Iterator iterator() {
        final Iterator entries = this.asMap.backingMap.entrySet().iterator();
        return new Iterator() {
            private Collection collection;

            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                Map.Entry entry = (Map.Entry) entries.next();
                this.collection = (Collection) entry.getValue();
                return EntrySetView.this.asMap.wrapEntry(entry);
            }

            @Override
            public void remove() {
                // remove is allowed once per next(): next sets collection and remove clears it, so
                // a second remove fails this check.
                Assertions2.checkState("no calls to next() since the last call to remove()", this.collection != null);
                entries.remove();
                // The owner's count e drops by the number of values the key held, e.g. 3 for three
                // values; it must be read before clear empties the collection.
                EntrySetView.this.asMap.owner.e -= this.collection.size();
                this.collection.clear();
                this.collection = null;
            }
        };
    }

    @Override
    public int size() {
        return this.asMap.backingMap.size();
    }
}
