package unnamed;

/**
 * Told when the connection to a remote service is made or lost.
 */
public interface ServiceConnectionCallbacks {
    void connectService();

    void clearService(int cause);
}
