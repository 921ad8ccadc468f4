package unnamed;

/**
 * The view model that keeps a LoaderManagerImpl's loaders.
 */
public final class LoaderViewModel {
    public static final ModelProvider.Factory FACTORY = modelClass -> new LoaderViewModel();
}
