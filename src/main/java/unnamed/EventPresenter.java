package unnamed;

/**
 * DelayedAction kind 0: once it runs, a listener for this presenter is added to its store
 * (the library this belongs to is not identified).
 */
public final class EventPresenter {
    public final Store store;

    public EventPresenter(Store store) {
        this.store = store;
    }

    /** Keeps the listeners told about the presenter's events. */
    public interface Store {
        void addListener(Object listener);
    }
}
