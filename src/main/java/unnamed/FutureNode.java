/*
 * Completion is one compare-and-swap of value from pending to its final state, so the first set,
 * setException or cancel wins and later ones return false. The winner calls releaseWaiters, which
 * unparks the threads blocked in get and runs the listeners on their executors. get and
 * addListener push nodes onto lock-free stacks and retry whenever the head changes under them. A
 * TOMBSTONE head tells them the stack was already drained.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.LockSupport;

/**
 * A future completed from outside (Guava's AbstractFuture). value is null while pending, then the
 * result (NULL for null), a Failure or a Cancellation; updater swaps the fields.
 */
public abstract class FutureNode implements Result {
    /**
     * Marks a successful null result, because null in value means pending; set(null) stores NULL
     * and report turns it back into null.
     */
    static final Object NULL = new Object();
    /**
     * Every compare-and-swap and node write on these fields goes through it.
     */
    static final AdLog updater = new SynchronizedAtomicHelper();

    public volatile Object value;
    public volatile ListenerNode listeners;
    public volatile Waiter waiters;

    /**
     * The wrapper lets a failure be told apart from a result that is itself a Throwable.
     */
    private static final class Failure {
        final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    /**
     * Records cancel's mayInterruptIfRunning flag.
     */
    private static final class Cancellation {
        final boolean wasInterrupted;

        Cancellation(boolean wasInterrupted) {
            this.wasInterrupted = wasInterrupted;
        }
    }

    protected boolean set(Object result) {
        // The swap expects null, so a future already holding a DeferredCompletion is not set here
        // and false is returned.
        if (updater.casState(this, null, result == null ? NULL : result)) {
            releaseWaiters(this, false);
            return true;
        }
        return false;
    }

    protected boolean setException(Throwable throwable) {
        if (updater.casState(this, null, new Failure(throwable))) {
            releaseWaiters(this, false);
            return true;
        }
        return false;
    }

    @Override
    public boolean isDone() {
        Object state = this.value;
        // A DeferredCompletion is non-null but not yet finished.
        return state != null && !(state instanceof DeferredCompletion);
    }

    @Override
    public boolean isCancelled() {
        return this.value instanceof Cancellation;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        Object state = this.value;
        // The state is read once. If another thread completes the future before the swap, the swap
        // fails and cancel returns false.
        if ((state == null || state instanceof DeferredCompletion) && updater.casState(this, state, new Cancellation(mayInterruptIfRunning))) {
            // Cancelling also passes on to the future this one was waiting on.
            if (state instanceof DeferredCompletion) {
                ((DeferredCompletion) state).value.cancel(mayInterruptIfRunning);
            }
            releaseWaiters(this, mayInterruptIfRunning);
            return true;
        }
        return false;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        try {
            // A null unit never reaches the timeout branch, so the TimeoutException cannot occur
            // here.
            return get(0, null);
        } catch (TimeoutException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Parks until done; a null unit waits without limit. */
    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // Example: timeout 2 with SECONDS gives a deadline of now plus 2,000,000,000 ns. With a
        // null unit the deadline is not used.
        long deadline = unit == null ? 0 : System.nanoTime() + unit.toNanos(timeout);
        Waiter node = new Waiter(Thread.currentThread());
        Waiter head = this.waiters;
        // Each failed push rereads the head and tries again. A TOMBSTONE head skips waiting and
        // goes straight to report.
        while (!isDone() && head != Waiter.TOMBSTONE) {
            updater.setNext(node, head);
            if (updater.casWaiters(this, head, node)) {
                // park can return early, so isDone is checked again after each wake-up.
                while (!isDone()) {
                    if (unit == null) {
                        LockSupport.park(this);
                    } else {
                        long left = deadline - System.nanoTime();
                        if (left <= 0) {
                            // Detaches this thread from its node before leaving with the timeout.
                            updater.setThread(node, null);
                            throw new TimeoutException();
                        }
                        LockSupport.parkNanos(this, left);
                    }
                    // Thread.interrupted clears the interrupt flag before the exception is thrown.
                    if (Thread.interrupted()) {
                        updater.setThread(node, null);
                        throw new InterruptedException();
                    }
                }
                break;
            }
            head = this.waiters;
        }
        return report(this.value);
    }

    /**
     * Example: a Failure holding an IOException becomes an ExecutionException with that cause;
     * NULL becomes null.
     */
    private static Object report(Object state) throws ExecutionException {
        if (state instanceof Cancellation) {
            throw new CancellationException("Task was cancelled.");
        }
        if (state instanceof Failure) {
            throw new ExecutionException(((Failure) state).exception);
        }
        return state == NULL ? null : state;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        ListenerNode head = this.listeners;
        // Once TOMBSTONE is at the head the listeners were already run, so this one runs at once
        // instead.
        if (head != ListenerNode.TOMBSTONE) {
            ListenerNode node = new ListenerNode(listener, executor);
            do {
                // next is reset on every try, because the head may have changed since the last
                // one.
                node.next = head;
                if (updater.casListener(this, head, node)) {
                    return;
                }
                head = this.listeners;
            } while (head != ListenerNode.TOMBSTONE);
        }
        executor.execute(listener);
    }

    /** The finished state of future, in the form value takes. */
    public static Object unwrap(Result future) {
        // The raw state is copied without blocking; this relies on every TrustedResult being a
        // FutureNode.
        if (future instanceof TrustedResult) {
            return ((FutureNode) future).value;
        }
        if (future.isCancelled()) {
            return new Cancellation(false);
        }
        // get is retried after each interrupt so the result is still read, and the interrupt is
        // restored in finally.
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    Object result = future.get();
                    return result == null ? NULL : result;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } catch (ExecutionException e) {
            return new Failure(e.getCause());
        } catch (CancellationException e) {
            return new Cancellation(false);
        } catch (RuntimeException | Error e) {
            return new Failure(e);
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Wakes the threads in get and runs the listeners, in the order they were added. */
    public static void releaseWaiters(FutureNode future, boolean callInterrupt) {
        // Blocked threads are woken before any listener runs.
        for (Waiter waiter = updater.gasWaiters(future); waiter != null; waiter = waiter.next) {
            waiter.unpark();
        }
        // Listeners were pushed newest first. Adding A then B leaves B→A, and reversing in place
        // gives A→B.
        ListenerNode reversed = null;
        for (ListenerNode node = updater.gasListeners(future); node != null && node != ListenerNode.TOMBSTONE; ) {
            ListenerNode next = node.next;
            node.next = reversed;
            reversed = node;
            node = next;
        }
        for (; reversed != null; reversed = reversed.next) {
            reversed.executor.execute(reversed.task);
        }
    }
}
