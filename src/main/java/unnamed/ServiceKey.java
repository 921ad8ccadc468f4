/*
 * Adapts a plain Executor to the ExecutorService API. Tasks run on the wrapped executor, and
 * submit returns an OverlayHolder that is later filled with the task's value or thrown error.
 * Lifecycle calls pass through only when the delegate is itself an ExecutorService.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** Runs tasks on the executor it wraps; each submitted task answers with a Result. */
public class ServiceKey extends AbstractExecutorService implements TaskExecutor {
    public final Executor delegate;

    public ServiceKey(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        this.delegate.execute(command);
    }

    @Override
    public Result submit(final Callable task) {
        // The holder is returned before the task runs; its result or exception is set later, on
        // the delegate's thread.
        final OverlayHolder result = new OverlayHolder();
        execute(new Runnable() {
            @Override
            public void run() {
                try {
                    result.setResult(task.call());
                } catch (Throwable t) {
                    result.setException(t);
                }
            }
        });
        return result;
    }

    @Override
    public Result submit(Runnable task) {
        // Executors.callable wraps the runnable so that its result is null; the same holder then
        // reports completion or failure.
        return submit(Executors.callable(task));
    }

    @Override
    public void shutdown() {
        if (this.delegate instanceof ExecutorService) {
            ((ExecutorService) this.delegate).shutdown();
        }
    }

    @Override
    public List shutdownNow() {
        if (this.delegate instanceof ExecutorService) {
            return ((ExecutorService) this.delegate).shutdownNow();
        }
        // A plain Executor has nothing to stop, so no pending tasks are reported.
        return java.util.Collections.emptyList();
    }

    @Override
    public boolean isShutdown() {
        // Here and in the two methods below, a delegate that is not an ExecutorService reports
        // false.
        return this.delegate instanceof ExecutorService && ((ExecutorService) this.delegate).isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return this.delegate instanceof ExecutorService && ((ExecutorService) this.delegate).isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.delegate instanceof ExecutorService && ((ExecutorService) this.delegate).awaitTermination(timeout, unit);
    }
}
