package unnamed;

/**
 * A reusable parser: the data it reads and the state it has built from it.
 */
public final class PooledParser {
    public Object source;
    public Object state;
}
