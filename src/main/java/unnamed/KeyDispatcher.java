/*
 * Contract for handing a key event to a super-dispatch method that returns a boolean.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyDispatcher {

  boolean superDispatchKeyEvent(KeyEvent keyEvent);
}
