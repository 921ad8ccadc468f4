/*
 * Performs the compare-and-set and get-and-set steps on a future's waiters, listeners and value
 * fields by synchronizing on the future itself. Each cas method compares by reference and writes
 * only on a match, returning whether it wrote. The gas methods put a tombstone in place and return
 * the previous value. setNext and setThread write plain fields without locking.
 */
package unnamed;

public final class SynchronizedAtomicHelper extends AdLog {
    @Override
    public final Waiter gasWaiters(final FutureNode future) {
        // If the field already holds the tombstone, it is left as it is and returned, so a caller
        // that compares the result with TOMBSTONE can tell the list was taken earlier.
        Waiter tombstone = Waiter.TOMBSTONE;
        synchronized (future) {
            Waiter old = future.waiters;
            if (old != tombstone) {
                future.waiters = tombstone;
            }
            return old;
        }
    }

    @Override
    public final void setNext(final Waiter waiter, final Waiter newValue) {
        waiter.next = newValue;
    }

    @Override
    public final void setThread(final Waiter waiter, final Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public final boolean casListener(final FutureNode future, final ListenerNode expect, final ListenerNode update) {
        synchronized (future) {
            // The comparison is by reference, not equals, so an equal but distinct expected node
            // fails.
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = update;
        }
        return true;
    }

    @Override
    public final boolean casState(final FutureNode future, final Object expect, final Object update) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
        }
        return true;
    }

    @Override
    public final boolean casWaiters(final FutureNode future, final Waiter expect, final Waiter update) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
        }
        return true;
    }

    @Override
    public final ListenerNode gasListeners(final FutureNode future) {
        ListenerNode tombstone = ListenerNode.TOMBSTONE;
        synchronized (future) {
            ListenerNode old = future.listeners;
            if (old != tombstone) {
                future.listeners = tombstone;
            }
            return old;
        }
    }
}
