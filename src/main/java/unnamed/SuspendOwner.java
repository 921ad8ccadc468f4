package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Owner of a suspend function whose frame is SuspendContinuation4.
 */
public interface SuspendOwner {
    /** Runs or resumes the suspend function; returns its result or the suspension marker. */
    Object resume(Object value, Continuation continuation);
}
