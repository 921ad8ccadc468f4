package unnamed;

public final class MessageWrapper extends BaseWrapper {

    public MessageWrapper(ProtoMessage message) {
        super(message);
    }
}
