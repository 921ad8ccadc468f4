/*
 * Single-method contract for objects that return a LifecycleTracker.
 */
package unnamed;

public interface LifecycleHolder {
    LifecycleTracker getLifecycle();
}
