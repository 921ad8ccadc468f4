/*
 * Abstract observer of data changes where subclasses must implement onChanged, range changes route
 * to the onAnyChange hook, and other events do nothing by default.
 */
package unnamed;

public abstract class DataChangeObserver {

    public abstract void onChanged();

    public void onAnyChange() {
    }

    /**
     * The payload is ignored here, so overriding onAnyChange is enough to react to any range
     * change.
     */
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onAnyChange();
    }

    public void onItemRangeInserted(int positionStart, int itemCount) {
    }

    public void onItemRangeRemoved(int positionStart, int itemCount) {
    }

    public void onItemRangeMoved(int fromPosition, int toPosition) {
    }
}
