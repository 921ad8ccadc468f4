package unnamed;

import java.util.Set;

/** Sends ad events to its listeners, each on its own executor. */
public final class AdEventDispatcher extends ServiceHolder {
    public AdEventDispatcher(Set listeners) {
        super(listeners);
    }

    public final void dispatch(AdEvent event) {
        notifyListeners(event);
    }
}
