/*
 * Immutable holder for one RemoteValue fixed at construction.
 */
package unnamed;

public final class ValueHolder {

    public final RemoteValue remote;

    public ValueHolder(RemoteValue remote) {
        this.remote = remote;
    }
}
