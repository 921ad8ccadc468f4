package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A store that saves its data to a file through a scratch file; both saves are suspend functions.
 */
public interface FileSaveFlow {
    /** Writes data; returns the result or the suspension marker. */
    Object save(Continuation continuation, Object data);

    /** Saves the pending entries; returns the result or the suspension marker. */
    Object save(Continuation continuation);
}
