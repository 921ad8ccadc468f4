package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A one-argument suspend function.
 */
public interface SuspendFunction {
    /** Returns the result or the suspension marker. */
    Object invoke(Object value, Continuation continuation);
}
