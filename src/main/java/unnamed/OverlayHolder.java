/*
 * Exposes one FutureWrapper, held in parcelFuture, through several result interfaces. setResult,
 * setException and fail complete it, and every Future method reads or cancels that same object, so
 * all callers share one completion state.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future completed by hand: setResult or setException decides it once, later calls are ignored.
 * Every read goes to the settable future in parcelFuture.
 */
public class OverlayHolder implements FutureValue, TransformedResult, ResultFuture, CompletedResult {
    public final FutureWrapper parcelFuture = new FutureWrapper();

    /**
     * Returns whatever parcelFuture.set reports and hands the value over unchanged.
     */
    public final boolean setResult(Object value) {
        return this.parcelFuture.set(value);
    }

    public final boolean setException(Throwable throwable) {
        return this.parcelFuture.setException(throwable);
    }

    /**
     * Drops the boolean that setException returns, for callers that do not care whether this call
     * decided the future.
     */
    public final void fail(Throwable throwable) {
        setException(throwable);
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        this.parcelFuture.addListener(listener, executor);
    }

    /**
     * Cancellation is applied to parcelFuture, whose state isCancelled and isDone then read.
     */
    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return this.parcelFuture.cancel(mayInterruptIfRunning);
    }

    @Override
    public final boolean isCancelled() {
        return this.parcelFuture.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.parcelFuture.isDone();
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.parcelFuture.get();
    }

    /**
     * The timed get leaves both the wait and the timeout to parcelFuture.
     */
    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.parcelFuture.get(timeout, unit);
    }
}
