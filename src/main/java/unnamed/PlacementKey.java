package unnamed;

/**
 * The lifecycle events a Placement annotation can name.
 */
public enum PlacementKey {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY
}
