/*
 * Shows a map's values as a collection without copying them. Both iteration and size read the live
 * map, so the view follows the map's changes.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

/** The values of a map, read through its entries (Guava's Maps.Values). */
public final class ValuesView extends AbstractCollection {
    private final Map map;

    public ValuesView(Map map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        // Walks the map's entry iterator and hands out the value of each entry, so duplicate
        // values appear once per key.
        return new EJ0(this.map.entrySet().iterator()) {
            @Override
            public Object transform(Object entry) {
                return ((Map.Entry) entry).getValue();
            }
        };
    }

    @Override
    public int size() {
        return this.map.size();
    }
}
