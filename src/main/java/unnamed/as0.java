package unnamed;

/** A listener-set event for gh0 listeners: kind 18 calls d, 19 calls m. */
public final class as0 implements ListenerEvent {
    public final int kind;

    public as0(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        if (this.kind == 18) {
            ((gh0) listener).d();
        } else {
            ((gh0) listener).m();
        }
    }
}
