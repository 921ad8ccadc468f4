package unnamed;

import java.util.ArrayList;

/** Watches preference keys; changeTracker is told when a watched key changes. */
public final class PreferenceMonitor {
    public final ArrayList listeners = new ArrayList();
    public final ChangeTracker changeTracker;

    public PreferenceMonitor(ChangeTracker changeTracker) {
        this.changeTracker = changeTracker;
    }
}
