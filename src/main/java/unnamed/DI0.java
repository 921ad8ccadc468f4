/*
 * Wraps the list iterator of an EI0's delegate list, and passes each call through after
 * validateIterator.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

/** List iterator over an EI0 list that keeps the multimap's count right (Guava's WrappedListIterator). */
public final class DI0 extends uI0 implements ListIterator {
    public DI0(EI0 list) {
        super(list, ((List) list.delegate).listIterator());
    }

    /**
     * Starts the iterator at index instead of at the front.
     */
    public DI0(EI0 list, int index) {
        super(list, ((List) list.delegate).listIterator(index));
    }

    private ListIterator delegateListIterator() {
        validateIterator();
        return (ListIterator) this.delegateIterator;
    }

    @Override
    public boolean hasPrevious() {
        return delegateListIterator().hasPrevious();
    }

    @Override
    public Object previous() {
        return delegateListIterator().previous();
    }

    @Override
    public int nextIndex() {
        return delegateListIterator().nextIndex();
    }

    @Override
    public int previousIndex() {
        return delegateListIterator().previousIndex();
    }

    @Override
    public void set(Object value) {
        delegateListIterator().set(value);
    }

    /**
     * wasEmpty must be read before the insert: addToMap is called only on the empty-to-non-empty
     * change, not on later adds.
     */
    @Override
    public void add(Object value) {
        boolean wasEmpty = this.list.isEmpty();
        delegateListIterator().add(value);
        // Bumps the multimap's field once per inserted value.
        this.list.multimap.e++;
        if (wasEmpty) {
            this.list.addToMap();
        }
    }
}
