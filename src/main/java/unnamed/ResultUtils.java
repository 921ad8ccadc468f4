package unnamed;

import kotlin.ResultKt;

/**
 * Helpers for a continuation's result.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** Throws the exception of a failed result; a value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
