package unnamed;

/**
 * A limit given as a single number.
 */
public final class LimitConfig {
    public final int limit;

    public LimitConfig(int limit) {
        this.limit = limit;
    }
}
