package unnamed;

/** A listener-set event; kind 17 asks each listener to refresh. */
public final class ListenerCallback implements ListenerEvent {
    public final int kind;

    public ListenerCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        ((Refreshable) listener).refresh();
    }
}
