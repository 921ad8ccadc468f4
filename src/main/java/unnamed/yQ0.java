package unnamed;

/** RawMessageInfo2 under the name some generated messages use. */
public final class yQ0 extends RawMessageInfo2 {
    public yQ0(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
