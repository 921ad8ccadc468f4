package unnamed;

import kotlin.Result;
import kotlinx.coroutines.CompletedExceptionally;

/**
 * Turns a continuation's result into the state a coroutine completes with.
 */
public final class CompletionStates {
    private CompletionStates() {
    }

    /** A failure becomes a CompletedExceptionally with its exception; a value stays itself. */
    public static Object toState(Object result) {
        if (result instanceof Result.Failure) {
            return new CompletedExceptionally(((Result.Failure) result).exception, false);
        }
        return result;
    }
}
