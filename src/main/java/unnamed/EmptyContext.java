/*
 * The coroutine context with no elements: no key finds anything, removing any key returns the same
 * context, and combining with another context simply gives that other context. EMPTY is its one
 * shared instance.
 */
package unnamed;

/**
 * The context with no elements.
 */
public final class EmptyContext implements CoContext {
    public static final EmptyContext EMPTY = new EmptyContext();

    private EmptyContext() {
    }

    @Override
    public ServiceBase get(ContextKey key) {
        Strings.checkParameter(key, "key");
        return null;
    }

    @Override
    public CoContext minusKey(ContextKey key) {
        Strings.checkParameter(key, "key");
        return this;
    }

    @Override
    public CoContext combine(CoContext other) {
        Strings.checkParameter(other, "context");
        return other;
    }
}
