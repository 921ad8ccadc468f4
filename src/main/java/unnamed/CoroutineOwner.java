package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Owner of a suspend function whose frame is SuspendContinuation.
 */
public interface CoroutineOwner {
    /** Runs or resumes the suspend function; returns its result or the suspension marker. */
    Object resume(int mode, Continuation continuation);
}
