package unnamed;

/**
 * A value that a lambda sets for its caller to read.
 */
public final class ValueRef {
    public Object value;
}
