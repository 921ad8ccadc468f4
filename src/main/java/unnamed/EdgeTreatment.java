package unnamed;

/** The ads SDK's state hub: the cached-state marker, and where errors of SDK code are reported. */
public final class EdgeTreatment {
    public final CacheState cacheState = new CacheState();

    public final CacheState getCacheState() {
        return this.cacheState;
    }

    /** Logs an error caught in SDK code; where names the place it was caught. */
    public final void reportError(String where, Throwable error) {
        AdLog.error(where, error);
    }
}
