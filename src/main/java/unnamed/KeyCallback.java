package unnamed;

/**
 * Several small singletons share this class, told apart by kind. KEY is the key of the
 * continuation interceptor in a CoContext.
 */
public class KeyCallback implements ContextKey {
    public static final KeyCallback KEY = new KeyCallback(1);
    public final int kind;

    public KeyCallback(int kind) {
        this.kind = kind;
    }
}
