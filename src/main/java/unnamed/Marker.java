package unnamed;

/**
 * Accumulator passed through a context fold unchanged.
 */
public interface Marker {
}
