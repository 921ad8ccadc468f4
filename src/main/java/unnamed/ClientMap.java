package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The API manager's connection records, by client key.
 */
public final class ClientMap {
    public final Map connections = new ConcurrentHashMap();
}
