package unnamed;

/**
 * The registry of model loaders that a loader factory can draw on.
 */
public final class LoaderRegistry {
}
