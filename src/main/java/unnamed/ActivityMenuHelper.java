package unnamed;

/** Shows or hides a screen's options menu (DispatchRunnable3 kind 2 shows it). */
public interface ActivityMenuHelper {
    void setMenuVisible(boolean visible);
}
