/*
 * Makes futures that are already completed and derives new futures or callbacks from an existing
 * Result. transform, catching and addCallback each add a listener to the input that runs on the
 * given executor once the input is done, read its outcome through getDone, and settle an
 * OverlayHolder or a callback. complete lets a function return another Result, whose outcome the
 * output then copies. An ExecutionException is unwrapped to its cause each time, so the output
 * fails with the original failure.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Builds futures from values and chains steps on them (the ads SDK's copy of Guava's Futures).
 * A step whose function answers with a Result finishes when that Result does.
 */
public final class TaskScheduler {
    private TaskScheduler() {
    }

    public static FutureValue immediate(Object value) {
        // The holder is completed before it is returned, so the caller never sees it pending.
        OverlayHolder holder = new OverlayHolder();
        holder.setResult(value);
        return holder;
    }

    public static FutureValue immediateFailure(Throwable throwable) {
        OverlayHolder holder = new OverlayHolder();
        holder.setException(throwable);
        return holder;
    }

    public static TransformedResult transform(final Result input, final ValueSupplier2 function, Executor executor) {
        // The output stays pending until the input is done; if the input fails with an IOException
        // wrapped in an ExecutionException, the output fails with that IOException and the
        // function is not called.
        final OverlayHolder output = new OverlayHolder();
        input.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    // An exception thrown by the function itself is caught below and becomes the
                    // output's failure.
                    complete(output, function.apply(getDone(input)));
                } catch (ExecutionException e) {
                    output.setException(e.getCause());
                } catch (Throwable t) {
                    output.setException(t);
                }
            }
        }, executor);
        return output;
    }

    /** Replaces a failure of the given type by what the function makes of it; other outcomes pass through. */
    public static FutureValue catching(final Result input, final Class type, final ValueSupplier2 function, Executor executor) {
        final OverlayHolder output = new OverlayHolder();
        input.addListener(new Runnable() {
            @Override
            public void run() {
                Throwable failure;
                try {
                    // A successful input passes through unchanged, and the return skips the
                    // failure handling below.
                    output.setResult(getDone(input));
                    return;
                } catch (ExecutionException e) {
                    failure = e.getCause();
                } catch (Throwable t) {
                    failure = t;
                }
                // A failure that is not an instance of type, including the CancellationException
                // of a cancelled input, is passed on unchanged.
                if (!type.isInstance(failure)) {
                    output.setException(failure);
                    return;
                }
                try {
                    // The recovery value may itself be a Result, and the output then waits for it.
                    complete(output, function.apply(failure));
                } catch (Throwable t) {
                    output.setException(t);
                }
            }
        }, executor);
        return output;
    }

    public static void addCallback(final Result input, final Callbacks callback, Executor executor) {
        input.addListener(new Runnable() {
            @Override
            public void run() {
                Object value;
                try {
                    // Exactly one of send and sendResult is called: send gets the unwrapped
                    // failure, and sendResult only a successful value.
                    value = getDone(input);
                } catch (ExecutionException e) {
                    callback.send(e.getCause());
                    return;
                } catch (Throwable t) {
                    callback.send(t);
                    return;
                }
                // sendResult is outside the try, so an exception it throws reaches the executor
                // and is not handed to send as the input's failure.
                callback.sendResult(value);
            }
        }, executor);
    }

    /** Reads a future that is known to be done, without waiting. */
    public static Object getDone(Result future) throws ExecutionException {
        // Calling this on a pending future is an error, not a wait.
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        // Cancellation is reported as a CancellationException, which the chaining methods catch as
        // a Throwable and pass on as a failure.
        if (future.isCancelled()) {
            throw new CancellationException("Task was cancelled.");
        }
        boolean interrupted = false;
        try {
            // The future is done, so get should not block; an interrupt only makes it try again,
            // and it is remembered.
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                // The interrupt status is restored afterwards, so the calling thread still sees
                // the interrupt.
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void complete(final OverlayHolder output, Object value) {
        // A plain answer completes the output at once.
        if (!(value instanceof Result)) {
            output.setResult(value);
            return;
        }
        final Result next = (Result) value;
        // A nested Result is forwarded on DirectExecutor.INSTANCE, so the output settles only when
        // that Result does, with its failure unwrapped in the same way.
        next.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    output.setResult(getDone(next));
                } catch (ExecutionException e) {
                    output.setException(e.getCause());
                } catch (Throwable t) {
                    output.setException(t);
                }
            }
        }, DirectExecutor.INSTANCE);
    }
}
