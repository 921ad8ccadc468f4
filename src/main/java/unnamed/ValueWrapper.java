package unnamed;

/** Wraps one value. */
public interface ValueWrapper {
    Object value();
}
