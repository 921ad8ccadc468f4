package unnamed;

/** Told when a connection to an ads service opens or closes. */
public interface ServiceCallbacks {
    void onConnected(ConnectionDetails connection);

    void onDisconnected(RequestInfo request);
}
