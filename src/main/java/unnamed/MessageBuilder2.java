package unnamed;

/** Builder of GeneratedMessage2 and ProtoMessage. */
public final class MessageBuilder2 extends BaseWrapper {
    public MessageBuilder2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
