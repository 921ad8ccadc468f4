/*
 * Lets any Result future be treated as an AbstractBase so steps can be chained on it. from returns
 * the argument itself when it already is one, otherwise it wraps it in Forwarding, which passes
 * state queries, cancel, both get forms and listener registration to the wrapped future. The
 * wrapper keeps no state of its own, so completion, cancellation and listener order are whatever
 * the delegate does.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A future the ads code chains steps on (Guava's FluentFuture). */
public abstract class AbstractBase extends FutureNode {
    /** future itself when it is an AbstractBase, else an AbstractBase that forwards to it. */
    public static AbstractBase from(Result future) {
        // A future that already is an AbstractBase comes back as the same object, so repeated
        // calls do not stack wrappers.
        return future instanceof AbstractBase ? (AbstractBase) future : new Forwarding(future);
    }

    /**
     * Gives the same result as from for every input.
     */
    public static AbstractBase wrap(Result future) {
        return from(future);
    }

    private static final class Forwarding extends AbstractBase {
        private final Result delegate;

        Forwarding(Result delegate) {
            this.delegate = delegate;
        }

        @Override
        public boolean isDone() {
            return this.delegate.isDone();
        }

        @Override
        public boolean isCancelled() {
            return this.delegate.isCancelled();
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return this.delegate.cancel(mayInterruptIfRunning);
        }

        @Override
        public Object get() throws InterruptedException, ExecutionException {
            return this.delegate.get();
        }

        @Override
        public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
            return this.delegate.get(timeout, unit);
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            this.delegate.addListener(listener, executor);
        }
    }
}
