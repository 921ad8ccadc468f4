package unnamed;

/** RawMessageInfo2 under the name some generated messages use. */
public final class RawMessageInfo extends RawMessageInfo2 {
    public RawMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
