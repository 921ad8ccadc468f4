/*
 * Implements Lifecycle2 with empty onStart and onStop bodies that subclasses can override.
 */
package unnamed;

public abstract class NoOpCallbacks implements Lifecycle2 {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
