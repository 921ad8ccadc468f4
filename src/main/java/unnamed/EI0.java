/*
 * Presents the values stored under one key of a multimap as a live List, forwarding each operation
 * to a backing collection while keeping the multimap's map d and counter e in step. Mutations
 * adjust e by the number of elements gained or lost, put the key into d when the list goes from
 * empty to non-empty, and remove it when the list empties. Sublists are further views whose
 * ancestor is the top-level list. Most reads first call checkConsistency, so an emptied top-level
 * view re-adopts the collection now mapped to its key and a sublist fails fast once its ancestor
 * has switched collections.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class EI0 extends AbstractCollection implements List {
    public final Object key;

    /**
     * Null for a top-level list; subList always passes the top-level list here, so a sublist of a
     * sublist still points at the outermost view.
     */
    public final EI0 ancestor;

    /**
     * Snapshot of the ancestor's delegate taken at construction, compared by identity in
     * checkConsistency.
     */
    public final Collection ancestorDelegate;

    /**
     * Not final because checkConsistency may swap in the collection currently mapped to the key.
     */
    public Collection delegate;

    public final lJ0 multimap;
    /**
     * Always the same object as multimap, since the constructor assigns both from one argument;
     * the methods use them interchangeably.
     */
    public final lJ0 rootMultimap;

    public EI0(lJ0 multimap1, Object key, List list, EI0 parentList) {
        this.multimap = multimap1;
        this.rootMultimap = multimap1;
        this.key = key;
        this.delegate = list;
        this.ancestor = parentList;
        this.ancestorDelegate = parentList == null ? null : parentList.delegate;
    }

    @Override
    public final void add(int i, Object obj) {
        boolean isEmpty;
        // Runs before isEmpty is read, so an emptied top-level view first re-adopts any collection
        // now stored for the key.
        checkConsistency();
        isEmpty = this.delegate.isEmpty();
        ((List) this.delegate).add(i, obj);
        // List.add(int, Object) returns nothing, so the count rises unconditionally; a failed
        // insert throws before this line.
        this.multimap.e++;
        if (isEmpty) {
            addToMap();
        }
    }

    @Override // java.util.Collection, java.util.List
    public final boolean add(Object obj) {
        checkConsistency();
        boolean isEmpty = this.delegate.isEmpty();
        boolean add = this.delegate.add(obj);
        if (add) {
            this.rootMultimap.e++;
            if (isEmpty) {
                addToMap();
            }
        }
        return add;
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        boolean addAll;
        // An empty argument returns false at once, with no consistency check and no count change.
        if (collection.isEmpty()) {
            return false;
        }
        // size() also runs checkConsistency; the before-size gives the gain, e.g. 3 elements
        // growing to 5 adds 2 to e, and a before-size of 0 marks the transition that needs the key
        // registered.
        int size = size();
        addAll = ((List) this.delegate).addAll(i, collection);
        if (addAll) {
            int size2 = this.delegate.size() - size;
            this.multimap.e += size2;
            if (size == 0) {
                addToMap();
            }
        }
        return addAll;
    }

    @Override // java.util.Collection, java.util.List
    public final boolean addAll(Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int size = size();
        boolean addAll = this.delegate.addAll(collection);
        if (addAll) {
            int size2 = this.delegate.size() - size;
            this.rootMultimap.e += size2;
            if (size == 0) {
                addToMap();
            }
        }
        return addAll;
    }

    /**
     * Registration happens at the top-level list, so the whole backing list, never a sublist, is
     * stored under the key.
     */
    public final void addToMap() {
        EI0 parent = this.ancestor;
        if (parent != null) {
            parent.addToMap();
        } else {
            this.rootMultimap.d.put(this.key, this.delegate);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        // An already empty list returns early without touching the key; otherwise e drops by the
        // full previous size.
        int size = size();
        if (size == 0) {
            return;
        }
        this.delegate.clear();
        this.rootMultimap.e -= size;
        removeIfEmpty();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object obj) {
        checkConsistency();
        return this.delegate.contains(obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean containsAll(Collection collection) {
        checkConsistency();
        return this.delegate.containsAll(collection);
    }

    @Override // java.util.Collection, java.util.List
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        checkConsistency();
        return this.delegate.equals(obj);
    }

    @Override
    public final Object get(int i) {
        checkConsistency();
        return ((List) this.delegate).get(i);
    }

    /**
     * Refreshes the ancestor first, then throws ConcurrentModificationException when the
     * ancestor's delegate is no longer the snapshot; an empty top-level list adopts the collection
     * the map holds for the key and keeps its own when there is none.
     */
    public final void checkConsistency() {
        EI0 parent = this.ancestor;
        if (parent != null) {
            parent.checkConsistency();
            if (this.ancestor.delegate != this.ancestorDelegate) {
                throw new ConcurrentModificationException();
            }
        } else if (this.delegate.isEmpty()) {
            Collection collection = (Collection) this.rootMultimap.d.get(this.key);
            if (collection != null) {
                this.delegate = collection;
            }
        }
    }

    @Override // java.util.Collection, java.util.List
    public final int hashCode() {
        checkConsistency();
        return this.delegate.hashCode();
    }

    @Override
    public final int indexOf(Object obj) {
        checkConsistency();
        return ((List) this.delegate).indexOf(obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable, java.util.List
    public final Iterator iterator() {
        checkConsistency();
        return new uI0(this);
    }

    /**
     * The key is removed only when the top-level backing collection is empty, so emptying one
     * sublist of a larger list keeps the key mapped.
     */
    public final void removeIfEmpty() {
        EI0 parent = this.ancestor;
        if (parent != null) {
            parent.removeIfEmpty();
        } else if (this.delegate.isEmpty()) {
            this.rootMultimap.d.remove(this.key);
        }
    }

    @Override
    public final int lastIndexOf(Object obj) {
        checkConsistency();
        return ((List) this.delegate).lastIndexOf(obj);
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        checkConsistency();
        return new DI0(this);
    }

    @Override // java.util.List
    public final ListIterator listIterator(int i) {
        checkConsistency();
        return new DI0(this, i);
    }

    @Override
    public final Object remove(int i) {
        checkConsistency();
        Object remove = ((List) this.delegate).remove(i);
        // Removing by index removes exactly one element; an out-of-range index throws before the
        // count changes.
        this.multimap.e--;
        removeIfEmpty();
        return remove;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        checkConsistency();
        boolean remove = this.delegate.remove(obj);
        if (remove) {
            this.rootMultimap.e--;
            removeIfEmpty();
        }
        return remove;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean removeAll(Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int size = size();
        boolean removeAll = this.delegate.removeAll(collection);
        if (removeAll) {
            // size2 is negative here, e.g. 5 elements shrinking to 2 gives -3, which lowers e.
            int size2 = this.delegate.size() - size;
            this.rootMultimap.e += size2;
            removeIfEmpty();
        }
        return removeAll;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean retainAll(Collection collection) {
        // getClass() throws for a null argument; an empty argument is not short-circuited, because
        // retaining nothing clears the list.
        collection.getClass();
        int size = size();
        boolean retainAll = this.delegate.retainAll(collection);
        if (retainAll) {
            int size2 = this.delegate.size() - size;
            this.rootMultimap.e += size2;
            removeIfEmpty();
        }
        return retainAll;
    }

    @Override
    public final Object set(int i, Object obj) {
        checkConsistency();
        return ((List) this.delegate).set(i, obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        checkConsistency();
        return this.delegate.size();
    }

    @Override // java.util.List
    public final List subList(int i, int i2) {
        checkConsistency();
        List subList = ((List) this.delegate).subList(i, i2);
        EI0 parent = this.ancestor;
        if (parent == null) {
            parent = this;
        }
        lJ0 multimap1 = this.multimap;
        multimap1.getClass();
        // A random-access sublist is wrapped in AI0, any other in a plain EI0, both sharing the
        // key and multimap.
        return subList instanceof RandomAccess ? new AI0(multimap1, this.key, subList, parent) : new EI0(multimap1, this.key, subList, parent);
    }

    @Override // java.util.AbstractCollection, java.lang.Object
    public final String toString() {
        checkConsistency();
        return this.delegate.toString();
    }
}
