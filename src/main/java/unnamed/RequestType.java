package unnamed;

/** A listener-set event; kind 3 asks each DefaultRequestListener to request the default. */
public final class RequestType implements ListenerEvent {
    public final int kind;

    public RequestType(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        ((DefaultRequestListener) listener).requestDefault();
    }
}
