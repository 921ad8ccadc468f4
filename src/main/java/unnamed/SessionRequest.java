package unnamed;

/**
 * A request for an engine session; receiver is the SessionReceiver that gets it.
 */
public final class SessionRequest {
    public final Object receiver;

    public SessionRequest(Object receiver) {
        this.receiver = receiver;
    }
}
