package unnamed;

/**
 * A lifecycle that start, stop and destroy observers can be added to and removed from.
 */
public interface ObserverRegistry {
    void addObserver(Lifecycle2 observer);

    void removeObserver(Lifecycle2 observer);
}
