package unnamed;

/**
 * A key that also matches elements stored under its base key, when factory maps the element to a
 * non-null value.
 */
public class ElementKey implements ContextKey {
    public final ContextKey baseKey;
    public final StartCallback factory;

    public ElementKey(ContextKey baseKey, StartCallback factory) {
        this.baseKey = baseKey;
        this.factory = factory;
    }
}
