/*
 * Base for lifecycle observers: subclasses must handle onEvent, while the five lifecycle hooks
 * default to doing nothing.
 */
package unnamed;

public abstract class LifecycleCallback {
    public abstract void onEvent(HA event);

    public void onStart() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
