package unnamed;

/** Owns a cache that ClearCacheTask drops in the background. */
public final class CacheHolder {
    public volatile Object cache;
}
