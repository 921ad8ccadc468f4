package unnamed;

/** RawMessageInfo2 under the name some generated messages use. */
public final class MessageSchemaInfo extends RawMessageInfo2 {
    public MessageSchemaInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
