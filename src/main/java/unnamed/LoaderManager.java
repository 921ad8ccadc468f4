package unnamed;

/**
 * Manages the loaders of a lifecycle owner.
 */
public abstract class LoaderManager {
}
