package unnamed;

/**
 * Base of an element stored under the key given to its constructor.
 */
public abstract class ContextElement implements ServiceBase {
    public final ContextKey key;

    public ContextElement(ContextKey key) {
        this.key = key;
    }

    @Override
    public ContextKey getKey() {
        return this.key;
    }
}
