package unnamed;

/** A listener-set event that hands the loaded data to each gh0 listener. */
public final class hj0 implements ListenerEvent {
    public final int kind;
    public final Fk0 data;

    public hj0(int kind, Fk0 data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void invoke(Object listener) {
        ((gh0) listener).y(this.data);
    }
}
