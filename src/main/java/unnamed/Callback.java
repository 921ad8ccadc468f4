package unnamed;

/**
 * Called back with one value.
 */
public interface Callback {
    void accept(Object value);
}
