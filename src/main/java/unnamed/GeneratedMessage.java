package unnamed;

/**
 * GeneratedMessageLite as the measurement copy of the runtime names it: its messages answer
 * through the one-argument dynamicMethod.
 */
public abstract class GeneratedMessage extends GeneratedMessageLite {
    public abstract Object dynamicMethod(int method);

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        return dynamicMethod(method);
    }
}
