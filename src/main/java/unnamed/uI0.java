/*
 * Wraps the iterator of an EI0 list's delegate collection. Before each hasNext and next it runs
 * the list's consistency check and confirms that the list still holds the delegate it had when the
 * iterator was made. Removal goes through the delegate iterator and lowers the multimap's value
 * count e.
 */
package unnamed;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

/** Iterator over an EI0 list that keeps the multimap's count right (Guava's WrappedIterator). */
public class uI0 implements Iterator {
    final EI0 list;
    final Iterator delegateIterator;
    final Collection originalDelegate;

    public uI0(EI0 list) {
        this(list, list.delegate.iterator());
    }

    uI0(EI0 list, Iterator delegateIterator) {
        this.list = list;
        this.originalDelegate = list.delegate;
        this.delegateIterator = delegateIterator;
    }

    final void validateIterator() {
        this.list.checkConsistency();
        // If the delegate has been replaced, this iterator would be walking a stale collection, so
        // it throws instead.
        if (this.list.delegate != this.originalDelegate) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        validateIterator();
        return this.delegateIterator.hasNext();
    }

    @Override
    public final Object next() {
        validateIterator();
        return this.delegateIterator.next();
    }

    @Override
    public final void remove() {
        this.delegateIterator.remove();
        this.list.multimap.e--;
        this.list.removeIfEmpty();
    }
}
