/*
 * Listener whose four callbacks do nothing, so subclasses override only the ones they need.
 */
package unnamed;

public abstract class EmptyListener implements Listener {
    @Override
    public void onEvent(Event event) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onUpdate(Event event) {
    }
}
