package unnamed;

/**
 * Marker for AbstractEmptyBase implementations.
 */
public interface BaseContract {
}
