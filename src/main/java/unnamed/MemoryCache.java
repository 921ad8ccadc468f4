package unnamed;

/** One of the ads SDK's shared caches (ComponentRegistry.lruCache and stateCache); kind picks its role. */
public final class MemoryCache {
    public final int kind;

    public MemoryCache(int kind) {
        this.kind = kind;
    }
}
