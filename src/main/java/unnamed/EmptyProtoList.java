/*
 * A proto field list over an ArrayList that can be frozen through FrozenFlag. Reads always work,
 * while add, set and remove each call ensureNotFrozen first. Editable lists come from
 * mutableCopyWithCapacity, which copies the elements into a new unfrozen list, so EMPTY stays
 * frozen while its copies are edited.
 */
package unnamed;

import java.util.ArrayList;
import java.util.RandomAccess;

/** ProtoList backed by an ArrayList; EMPTY is the frozen empty list the messages start with. */
public final class EmptyProtoList extends FrozenFlag implements RandomAccess {
    public static final EmptyProtoList EMPTY = new EmptyProtoList(new ArrayList(0), true);

    private final ArrayList elements;

    private EmptyProtoList(ArrayList elements, boolean frozen) {
        super(frozen);
        this.elements = elements;
    }

    @Override
    public EmptyProtoList mutableCopyWithCapacity(int capacity) {
        // The capacity must hold the current elements; e.g. copying a 3-element list with capacity
        // 2 throws.
        if (capacity < this.elements.size()) {
            throw new IllegalArgumentException();
        }
        ArrayList copy = new ArrayList(capacity);
        copy.addAll(this.elements);
        return new EmptyProtoList(copy, false);
    }

    @Override
    public Object get(int index) {
        return this.elements.get(index);
    }

    @Override
    public int size() {
        return this.elements.size();
    }

    @Override
    public void add(int index, Object element) {
        ensureNotFrozen();
        this.elements.add(index, element);
        // modCount counts every write, set included, for the list's iterators.
        modCount++;
    }

    @Override
    public Object set(int index, Object element) {
        ensureNotFrozen();
        Object previous = this.elements.set(index, element);
        modCount++;
        return previous;
    }

    @Override
    public Object remove(int index) {
        ensureNotFrozen();
        Object removed = this.elements.remove(index);
        modCount++;
        return removed;
    }
}
