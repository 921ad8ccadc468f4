package unnamed;

/**
 * An observer of an InvalidationTracker together with the tables it watches.
 */
public final class ObserverWrapper {
}
