package unnamed;

/**
 * A function of no arguments.
 */
public interface Callback3 {
    Object invoke();
}
