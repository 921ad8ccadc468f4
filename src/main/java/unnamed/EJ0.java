/*
 * Wraps another iterator and passes each element through the abstract transform on next,
 * forwarding hasNext and remove unchanged; the constructor's getClass call rejects a null
 * iterator.
 */
package unnamed;

import java.util.Iterator;

public abstract class EJ0 implements Iterator {
    public final Iterator delegate;

    public EJ0(Iterator it) {
        it.getClass();
        this.delegate = it;
    }

    public abstract Object transform(Object obj);

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        return transform(this.delegate.next());
    }

    @Override // java.util.Iterator
    public final void remove() {
        this.delegate.remove();
    }
}
