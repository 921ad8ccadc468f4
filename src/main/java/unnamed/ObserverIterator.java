/*
 * Passes hasNext and next straight to the wrapped entries iterator and adds no filtering or state
 * of its own.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterates the (observer, wrapper) entries of an InvalidationTracker.
 */
public final class ObserverIterator implements Iterator {
    private final Iterator entries;

    public ObserverIterator(Iterator entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return this.entries.hasNext();
    }

    @Override
    public Object next() {
        return this.entries.next();
    }
}
