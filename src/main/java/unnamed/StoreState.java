package unnamed;

/**
 * The state of a store's data.
 */
public abstract class StoreState {
}
