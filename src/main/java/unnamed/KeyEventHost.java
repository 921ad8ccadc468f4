package unnamed;

import android.view.KeyEvent;

/**
 * Handles key events; returns whether the event was handled.
 */
public interface KeyEventHost {
    boolean handleKeyEvent(KeyEvent event);
}
