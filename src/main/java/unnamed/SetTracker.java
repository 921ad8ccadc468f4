/*
 * Service holder over a Set whose synchronized refresh notifies registered listeners.
 */
package unnamed;

import java.util.Set;

public final class SetTracker extends ServiceHolder {
    public final synchronized void refresh() {
        notifyListeners(new ListenerCallback(17));
    }
    public SetTracker(Set set) {
        super(set);
    }
}
