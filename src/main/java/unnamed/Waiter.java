package unnamed;

import java.util.concurrent.locks.LockSupport;

/** A thread parked in FutureNode.get (Guava's AbstractFuture.Waiter); TOMBSTONE ends the list once done. */
public final class Waiter {
    public static final Waiter TOMBSTONE = new Waiter(null);

    public volatile Thread thread;
    public volatile Waiter next;

    Waiter(Thread thread) {
        this.thread = thread;
    }

    void unpark() {
        Thread waiting = this.thread;
        if (waiting != null) {
            this.thread = null;
            LockSupport.unpark(waiting);
        }
    }
}
