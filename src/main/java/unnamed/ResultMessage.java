package unnamed;

/** Hands a result to each listener (a Callbacks) of a ServiceOwner. */
public final class ResultMessage implements ListenerEvent {
    public final int kind;
    public final ResultValue value;

    public ResultMessage(int kind, ResultValue value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void invoke(Object listener) {
        ((Callbacks) listener).sendResult(this.value);
    }
}
