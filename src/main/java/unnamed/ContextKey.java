package unnamed;

/**
 * Key of an element of a CoContext.
 */
public interface ContextKey {
}
