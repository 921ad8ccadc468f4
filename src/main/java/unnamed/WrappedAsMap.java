package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedMap;

public class WrappedAsMap extends AbstractMap {
    public transient EntrySetView entrySetView;
    public transient ValuesView valuesView;
    /**
     * Owning multimap, whose total value count e this view lowers on removals.
     */
    public final lJ0 owner;
    /**
     * May be the owner's map d itself, which clear treats as a special case.
     */
    public final transient Map backingMap;

    public WrappedAsMap(lJ0 multimap, Map map) {
        super();
        this.owner = multimap;
        this.backingMap = map;
    }

    public final WrappedEntry wrapEntry(Map.Entry entry) {
        Object key = entry.getKey();
        Collection collection = (Collection) entry.getValue();
        lJ0 multimap = this.owner;
        multimap.getClass();
        List list = (List) collection;
        // Wraps the value in a list view bound to the multimap and key. The value must be a List,
        // or the cast throws.
        EI0 valueList = list instanceof RandomAccess ? new AI0(multimap, key, list, null) : new EI0(multimap, key, list, null);
        return new WrappedEntry(valueList, key);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final void clear() {
        lJ0 multimap = this.owner;
        // When this view covers the owner's whole map, clearing the owner empties everything at
        // once. Otherwise entries are removed one at a time.
        if (this.backingMap == multimap.d) {
            multimap.clear();
            return;
        }
        Iterator it = this.backingMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Collection collection = (Collection) entry.getValue();
            wrapEntry(entry);
            // A null collection fails this state check before the iterator removal.
            Assertions2.checkState("no calls to next() since the last call to remove()", collection != null);
            it.remove();
            // The size is read before clear, or the count would drop by zero. Example: a key with
            // 3 values lowers e by 3.
            multimap.e -= collection.size();
            collection.clear();
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object obj) {
        Map map = this.backingMap;
        map.getClass();
        boolean contains = false;
        // Keys the backing map rejects count as absent
        try {
            contains = map.containsKey(obj);
        } catch (ClassCastException | NullPointerException e) {
        }
        return contains;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        // Created on first call and cached in a transient field, so later calls return the same
        // view.
        EntrySetView entrySetView = this.entrySetView;
        if (entrySetView == null) {
            entrySetView = new EntrySetView(this);
            this.entrySetView = entrySetView;
        }
        return entrySetView;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean equals(Object obj) {
        // Any map equal to backingMap counts as equal, which matches hashCode also coming from
        // backingMap.
        return this == obj || this.backingMap.equals(obj);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object obj) {
        Map map = this.backingMap;
        map.getClass();
        Object found = null;
        // Keys the backing map rejects count as absent
        try {
            found = map.get(obj);
        } catch (ClassCastException | NullPointerException e) {
        }
        // A missing or rejected key gives null. Otherwise a new list view wraps the stored
        // collection on every call.
        Collection collection = (Collection) found;
        if (collection == null) {
            return null;
        }
        lJ0 multimap = this.owner;
        multimap.getClass();
        List list = (List) collection;
        return list instanceof RandomAccess ? new AI0(multimap, obj, list, null) : new EI0(multimap, obj, list, null);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        return this.backingMap.hashCode();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public Set keySet() {
        lJ0 multimap = this.owner;
        // The key set view is cached on the owner, not here. Its type follows the owner's map d
        // rather than backingMap.
        KeySetView keySetView = multimap.keySetView;
        if (keySetView == null) {
            Map map = multimap.d;
            // NavigableMap is tested before SortedMap because every NavigableMap is also a
            // SortedMap.
            if (map instanceof NavigableMap) {
                keySetView = new NavigableKeySetView(multimap, (NavigableMap) map);
            } else if (map instanceof SortedMap) {
                keySetView = new SortedKeySetView(multimap, (SortedMap) map);
            } else {
                keySetView = new KeySetView(multimap, map);
            }
            multimap.keySetView = keySetView;
        }
        return keySetView;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object remove(Object obj) {
        Collection collection = (Collection) this.backingMap.remove(obj);
        if (collection == null) {
            return null;
        }
        lJ0 multimap = this.owner;
        // Copying into a fresh collection before clearing lets the caller keep the removed values.
        // The stored collection is then emptied, and e drops by its former size.
        Collection createCollection = multimap.createCollection();
        createCollection.addAll(collection);
        multimap.e -= collection.size();
        collection.clear();
        return createCollection;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        return this.backingMap.size();
    }

    @Override // java.util.AbstractMap
    public final String toString() {
        return this.backingMap.toString();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Collection values() {
        // Created lazily and cached like entrySetView.
        ValuesView valuesView = this.valuesView;
        if (valuesView == null) {
            valuesView = new ValuesView(this);
            this.valuesView = valuesView;
        }
        return valuesView;
    }
}
