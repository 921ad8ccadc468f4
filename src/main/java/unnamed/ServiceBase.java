package unnamed;

/**
 * An element of a CoContext; it is a context holding only itself.
 */
public interface ServiceBase extends CoContext {
    ContextKey getKey();
}
