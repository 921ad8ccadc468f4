/*
 * Implements ServiceCallbacks with both the connect and disconnect callbacks doing nothing.
 */
package unnamed;

public final class EmptyCallbacks implements ServiceCallbacks {
    @Override
    public final void onConnected(ConnectionDetails connection) {
    }

    @Override
    public final void onDisconnected(RequestInfo request) {
    }
}
