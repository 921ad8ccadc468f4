package unnamed;

/**
 * Told when a view gains or loses focus.
 */
public interface HF {
    void applyFocusState(boolean focused);
}
