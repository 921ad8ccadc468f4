package unnamed;

/**
 * The API manager's record of one client being connected through the broker: the manager, the
 * client's key, the client, and what a signed-in connection needs.
 */
public final class ClientHolder {
    public final Object manager;
    public final Object key;
    public final Object client;
    public boolean connected;
    public Object accountAccessor;
    public Object scopes;

    public ClientHolder(Object manager, Object client, Object key) {
        this.manager = manager;
        this.client = client;
        this.key = key;
    }
}
