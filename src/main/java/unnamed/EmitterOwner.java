package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A collector whose emit suspends.
 */
public interface EmitterOwner {
    /** Emits value; returns the result or the suspension marker. */
    Object emit(Object value, Continuation continuation);
}
