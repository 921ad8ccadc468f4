package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * A multimap keeping one collection per key (Guava's AbstractMapBasedMultimap): d maps each key to
 * its collection, e counts the values of all keys.
 */
public abstract class lJ0 {
    public final Map d;
    public int e;
    public KeySetView keySetView;

    protected lJ0(Map map) {
        this.d = map;
    }

    /** An empty collection for the values of a new key. */
    public abstract Collection createCollection();

    public void clear() {
        Iterator it = this.d.values().iterator();
        while (it.hasNext()) {
            ((Collection) it.next()).clear();
        }
        this.d.clear();
        this.e = 0;
    }
}
