package unnamed;

/**
 * Gives the view model stored under a key, making it with the factory the first time.
 */
public final class ModelProvider {
    /** Makes a new view model of the given class. */
    public interface Factory {
        Object create(Class modelClass);
    }

    public final ViewModelStore store;
    public final Factory factory;

    public ModelProvider(ViewModelStore store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    public final Object get(Class modelClass, String key) {
        Object model = this.store.models.get(key);
        if (modelClass.isInstance(model)) {
            return model;
        }
        model = this.factory.create(modelClass);
        this.store.models.put(key, model);
        return model;
    }
}
