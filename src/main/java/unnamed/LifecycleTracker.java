package unnamed;

/**
 * The lifecycle a LifecycleHolder exposes.
 */
public abstract class LifecycleTracker {
}
