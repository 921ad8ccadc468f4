package unnamed;

/**
 * A loader of the emoji metadata.
 */
public interface LoaderSession {
}
