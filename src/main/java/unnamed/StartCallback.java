package unnamed;

/**
 * A one-argument function.
 */
public interface StartCallback {
    Object invoke(Object value);
}
