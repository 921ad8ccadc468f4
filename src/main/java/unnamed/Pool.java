package unnamed;

/**
 * A pool that keeps up to capacity instances for reuse.
 */
public final class Pool {
    public final int capacity;

    public Pool(int capacity) {
        this.capacity = capacity;
    }
}
