package unnamed;

/** Told once how a future ended: sendResult with its value, or send with its failure. */
public interface Callbacks {
    void sendResult(Object result);

    void send(Throwable error);
}
