package unnamed;

/**
 * A listener to be notified when a window's visibility changes.
 */
public interface WindowVisibilityListener {

    /**
     * Notify the listener that the window visibility has changed.
     *
     * @param visibility the new visibility
     */
    void onWindowVisibilityChanged(int visibility);
}
