package unnamed;

import android.os.Bundle;

/** Acts for a native ad: tracks its clicks, touches and impression, and destroys it. */
public final class AdDelegate {
    public final Tracker tracker;
    public boolean destroyed;
    public boolean impressionRecorded;

    public AdDelegate(Tracker tracker) {
        this.tracker = tracker;
    }

    public final synchronized void destroy() {
        this.destroyed = true;
    }

    /** True when the impression was recorded: a destroyed ad records none. */
    public final synchronized boolean trackImpression(Bundle data) {
        if (this.destroyed) {
            return false;
        }
        this.impressionRecorded = true;
        return true;
    }

    /** Records the interactions of one native ad. */
    public interface Tracker {
        void trackClick(Bundle data);

        void trackTouch(Bundle data);
    }
}
