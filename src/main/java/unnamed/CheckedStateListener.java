package unnamed;

/**
 * Listener that a CheckableView reports its checked-state changes to.
 */
public interface CheckedStateListener {
}
