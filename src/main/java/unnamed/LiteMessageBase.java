package unnamed;

/** GeneratedMessageLite as one more copy of the runtime names it. */
public abstract class LiteMessageBase extends GeneratedMessageLite {
    public abstract Object dynamicMethod(int method, LiteMessageBase arg);

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        return dynamicMethod(method, (LiteMessageBase) arg);
    }
}
