package unnamed;

/**
 * An event a LifecycleCallback handles.
 */
public final class HA {
}
