package unnamed;

/**
 * State saved in a flow frame across a suspension.
 */
public interface CoroutineState {
}
