package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Continuation helpers.
 */
public final class Identity {
    private Identity() {
    }

    /** The continuation wrapped by its context's interceptor, so it resumes on its dispatcher. */
    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
