/*
 * Shows the keys of a backing map as a set. Removing a key through the iterator drops its entry
 * and clears its value collection, and subtracts that collection's size from multimap.e.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/** The keys of a multimap; removing one drops its values (Guava's AbstractMapBasedMultimap.KeySet). */
public class KeySetView extends AbstractSet {
    final lJ0 multimap;
    final Map map;

    public KeySetView(lJ0 multimap, Map map) {
        this.multimap = multimap;
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        final Iterator entries = this.map.entrySet().iterator();
        return new Iterator() {
            private Map.Entry entry;

            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                this.entry = (Map.Entry) entries.next();
                return this.entry.getKey();
            }

            @Override
            public void remove() {
                // remove is allowed only once after each next.
                Assertions2.checkState("no calls to next() since the last call to remove()", this.entry != null);
                // The collection is kept so its size can still be read after the map entry is
                // removed. For a key with 3 values, multimap.e drops by 3, and then the collection
                // is emptied.
                Collection collection = (Collection) this.entry.getValue();
                entries.remove();
                KeySetView.this.multimap.e -= collection.size();
                collection.clear();
                this.entry = null;
            }
        };
    }

    @Override
    public int size() {
        // Counts distinct keys, not values.
        return this.map.size();
    }
}
