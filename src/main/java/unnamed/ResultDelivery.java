package unnamed;

/** Hands a result on to whoever waits for it. */
public interface ResultDelivery {
    void sendResult(Object result);
}
