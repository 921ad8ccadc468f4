package unnamed;

/**
 * An indexed set of ServiceBase elements, each under its own ContextKey.
 */
public interface CoContext {
    /** The element under key, or null. */
    ServiceBase get(ContextKey key);

    /** This context without the element under key. */
    CoContext minusKey(ContextKey key);

    /**
     * This context with every element of other added, an element of other replacing one under the
     * same key.
     */
    default CoContext combine(CoContext other) {
        if (other == EmptyContext.EMPTY) {
            return this;
        }
        if (other instanceof CombinedContext) {
            CombinedContext combined = (CombinedContext) other;
            return this.combine(combined.left).combine(combined.element);
        }
        return (CoContext) BinaryOperators.MERGE_CONTEXTS.invoke(this, other);
    }
}
