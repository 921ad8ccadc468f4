package unnamed;

/** Hands an error message to each listener (a Callbacks) of a ServiceOwner. */
public final class ErrorMessage implements ListenerEvent {
    public final String message;
    public final int kind;

    public ErrorMessage(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        ((Callbacks) listener).send(new Exception(this.message));
    }
}
