package unnamed;

/** RawMessageInfo2 under the name some generated messages use. */
public final class MessageLayout extends RawMessageInfo2 {
    public MessageLayout(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
