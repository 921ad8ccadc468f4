/*
 * A list of message field values stored in an ArrayList. Every mutator calls ensureIsMutable
 * before it touches the elements and bumps modCount afterwards. An editable list comes only from
 * mutableCopyWithCapacity, which copies the values into a new list marked mutable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.RandomAccess;

/** FieldList backed by an ArrayList (protobuf-lite's ProtobufArrayList); EMPTY is frozen. */
public final class DefaultFieldList extends AbstractProtoList implements RandomAccess {
    public static final DefaultFieldList EMPTY = new DefaultFieldList(new ArrayList(0), false);

    private final ArrayList elements;

    private DefaultFieldList(ArrayList elements, boolean isMutable) {
        super(isMutable);
        this.elements = elements;
    }

    @Override
    public DefaultFieldList mutableCopyWithCapacity(int capacity) {
        // The new capacity must hold every current element: for a list of 3, capacity 2 throws and
        // capacity 3 or more copies.
        if (capacity < this.elements.size()) {
            throw new IllegalArgumentException();
        }
        ArrayList copy = new ArrayList(capacity);
        copy.addAll(this.elements);
        // The copy is always mutable, so copying the shared EMPTY list yields a fresh list that
        // can be edited.
        return new DefaultFieldList(copy, true);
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
        ensureIsMutable();
        this.elements.add(index, element);
        // Bumping modCount records the structural change for iterators that check it.
        modCount++;
    }

    @Override
    public Object set(int index, Object element) {
        ensureIsMutable();
        Object previous = this.elements.set(index, element);
        modCount++;
        return previous;
    }

    @Override
    public Object remove(int index) {
        ensureIsMutable();
        Object removed = this.elements.remove(index);
        modCount++;
        return removed;
    }
}
