package unnamed;

/** The ads SDK's debug settings: the debug gesture, and whether test mode is on. */
public final class yw0 {
    public vw0 gesture = vw0.NONE;
    public boolean gestureFromServer;
    public boolean testModeEnabled;

    public final synchronized void j(vw0 gesture, boolean fromServer) {
        this.gesture = gesture;
        this.gestureFromServer = fromServer;
    }

    public final synchronized void e(boolean enabled) {
        this.testModeEnabled = enabled;
    }
}
