package unnamed;

/**
 * GeneratedMessageLite as one more copy of the runtime names it. Its messages override either the
 * one-argument dynamicMethod or dispatchMethod (which the former reaches with no argument).
 */
public abstract class LiteMessage extends GeneratedMessageLite {
    public Object dynamicMethod(int method) {
        return dispatchMethod(method, null);
    }

    public Object dispatchMethod(int method, LiteMessage arg) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        return dynamicMethod(method);
    }

    /** A list twice as large (10 when empty) that can be written. */
    public static ProtoList mutableCopy(ProtoList list) {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }
}
