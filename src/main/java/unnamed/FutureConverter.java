package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.Deferred;

/**
 * Turns a coroutine's deferred value into a future.
 */
public abstract class FutureConverter {
    /** A future that completes with the deferred's value, or fails with its failure. */
    public static Result toFuture(Deferred deferred) {
        FutureWrapper future = new FutureWrapper();
        deferred.invokeOnCompletion(cause -> {
            if (cause != null) {
                future.setException(cause);
            } else {
                future.set(deferred.getCompleted());
            }
            return Unit.INSTANCE;
        });
        return future;
    }
}
