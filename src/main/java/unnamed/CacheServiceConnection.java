package unnamed;

/**
 * A connection to the ads cache service. Waiters block on lock until service is set or the
 * connection is released.
 */
public final class CacheServiceConnection {
    public final Object lock = new Object();
    /** The CacheClient that binds the service, or null once released. */
    public Object client;
    public CacheService service;

    /** Drops the client and the service, so the connection can be made again. */
    public static void release(CacheServiceConnection connection) {
        synchronized (connection.lock) {
            connection.client = null;
            connection.service = null;
        }
    }
}
