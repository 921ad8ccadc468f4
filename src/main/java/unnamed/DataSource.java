package unnamed;

import androidx.datastore.core.CorruptionException;

import kotlin.coroutines.Continuation;

/**
 * A store of one value that is read as a flow and changed through a transform.
 */
public interface DataSource {
    /** The stored value and each later one. */
    DataFlow getData();

    /**
     * Replaces the value with transform's result; returns the new value or the suspension marker.
     */
    Object update(BinaryOperation transform, Continuation continuation);

    /** The value to store in place of data that could not be read. */
    Object handleCorruption(CorruptionException exception);
}
