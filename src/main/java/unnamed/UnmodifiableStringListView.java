/*
 * Gives a read-only list over a LazyStringList by passing get, size and getRaw straight to the
 * backing list. Nothing is copied, so later changes to the backing list show through. Writes such
 * as add or set are not overridden and fall to AbstractList, which throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

/** Read-only view of a LazyStringList (protobuf-lite's UnmodifiableLazyStringList). */
public final class UnmodifiableStringListView extends AbstractList implements RandomAccess, RawStringList, UnmodifiableLazyStrings {
    private final LazyStringList list;

    public UnmodifiableStringListView(LazyStringList list) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return this.list.get(index);
    }

    @Override
    public int size() {
        return this.list.size();
    }

    @Override
    public Object getRaw(int index) {
        return this.list.getRaw(index);
    }

    @Override
    public List getUnmodifiableView() {
        // The view is already read-only, so it serves as its own unmodifiable view.
        return this;
    }

    @Override
    public RawStringList mutableCopy() {
        return this;
    }
}
