package unnamed;

/**
 * Data carried by an incomplete job state.
 */
public interface StateData {
}
