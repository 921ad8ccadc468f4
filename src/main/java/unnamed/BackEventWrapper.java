package unnamed;

import android.window.BackEvent;

/**
 * A platform back event as handed to back listeners.
 */
public final class BackEventWrapper {
    public final BackEvent event;

    public BackEventWrapper(BackEvent event) {
        this.event = event;
    }
}
