package unnamed;

/**
 * How to make the view model of one class: initializer is called with the extras.
 */
public final class InitializerEntry {
    public final Class modelClass;
    public final StartCallback initializer;

    public InitializerEntry(Class modelClass, StartCallback initializer) {
        this.modelClass = modelClass;
        this.initializer = initializer;
    }
}
