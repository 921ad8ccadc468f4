/*
 * Presents a backing map with any null-key entry hidden from reads. containsKey and get reject
 * null, size subtracts one when a null key exists, and entrySet and keySet are filtered views.
 * put, putAll, remove, clear and values pass straight through, so a null key can still be stored
 * and its value still appears in values(). Equality and hash code use ForwardingMap's standard
 * helpers.
 */
package unnamed;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NullSafeMap extends ForwardingMap implements Map {
    public final Map map;

    public NullSafeMap(Map map) {
        this.map = map;
    }

    /**
     * Scans values of the filtered entry set, so a value held only under a null key is not found;
     * a null argument is matched by identity and anything else by equals.
     */
    public final boolean hasValue(Object object) {
        Iterator iterator = entrySet().iterator();
        TransformingIterator values = new EntryValueIterator(iterator);
        boolean found = false;
        Iterator backing = values.backing;
        if (object == null) {
            do {
                if (!backing.hasNext()) {
                    return found;
                }
            } while (values.next() != null);
        } else {
            do {
                if (!backing.hasNext()) {
                    return found;
                }
            } while (!object.equals(values.next()));
        }
        return true;
    }

    @Override // java.util.Map
    public final void clear() {
        this.map.clear();
    }

    @Override // java.util.Map
    public final boolean containsKey(Object obj) {
        return obj != null && this.map.containsKey(obj);
    }

    @Override // java.util.Map
    public final boolean containsValue(Object obj) {
        return hasValue(obj);
    }

    @Override // java.util.Map
    public final Set entrySet() {
        return Sets.filter(this.map.entrySet(), new NullKeyFilter(0));
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // A null argument is rejected before the standard map comparison runs.
        return obj != null && standardEquals(obj);
    }

    @Override // java.util.Map
    public final Object get(Object obj) {
        // A null key returns null without touching the backing map.
        if (obj == null) {
            return null;
        }
        // The result is cast to List, so a value of any other type fails here.
        return (List) this.map.get(obj);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return standardHashCode();
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        Map map = this.map;
        boolean empty = map.isEmpty();
        boolean result = true;
        if (!empty) {
            // A single entry with a null key counts as empty
            if (map.size() == 1) {
                if (!map.containsKey(null)) {
                    return false;
                }
            } else {
                // Two or more entries always leave at least one non-null key, since a map holds at
                // most one null key; for example, {null→a} counts as empty but {null→a, k→b} does
                // not.
                result = false;
            }
        }
        return result;
    }

    @Override // java.util.Map
    public final Set keySet() {
        return Sets.filter(this.map.keySet(), new NullKeyFilter(1));
    }

    @Override // java.util.Map
    public final Object put(Object obj, Object obj2) {
        return this.map.put(obj, obj2);
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        this.map.putAll(map);
    }

    @Override // java.util.Map
    public final Object remove(Object obj) {
        return this.map.remove(obj);
    }

    @Override // java.util.Map
    public final int size() {
        Map map = this.map;
        // Example: {null→a, k→b} reports size 1.
        return map.size() - (map.containsKey(null) ? 1 : 0);
    }

    @Override // java.util.Map
    public final Collection values() {
        // Unfiltered, so unlike containsValue it includes the value stored under a null key.
        return this.map.values();
    }

    @Override
    protected final Map delegate() {
        return this.map;
    }
}
