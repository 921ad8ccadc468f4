package unnamed;

/**
 * The flow of a store's values.
 */
public interface DataFlow {
}
