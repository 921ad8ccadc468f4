package unnamed;

/**
 * GeneratedMessage under the short names its messages call (d = dynamicMethod,
 * i = registerDefaultInstance, m = createBuilder).
 */
public abstract class CT0 extends GeneratedMessage {
    public abstract Object d(int method);

    @Override
    public final Object dynamicMethod(int method) {
        return d(method);
    }

    public static void i(Class cls, CT0 defaultInstance) {
        registerDefaultInstance(cls, defaultInstance);
    }

    public final Object m() {
        return createBuilder();
    }
}
