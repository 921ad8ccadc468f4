package unnamed;

import java.util.Set;

/** Sends video events to its listeners; started tells whether the start event went out. */
public final class VideoEventDispatcher extends ServiceHolder {
    public boolean started;

    public VideoEventDispatcher(Set listeners) {
        super(listeners);
    }

    public final void dispatch(AdEvent event) {
        notifyListeners(event);
    }
}
