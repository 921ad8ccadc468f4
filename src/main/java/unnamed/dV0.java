package unnamed;

/** RawMessageInfo2 under the name some generated messages use. */
public final class dV0 extends RawMessageInfo2 {
    public dV0(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
