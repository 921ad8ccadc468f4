/*
 * Adapts a KeyEventHost to KeyDispatcher by handing each key event to handleKeyEvent and returning
 * its answer unchanged.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventForwarder implements KeyDispatcher {
    public final KeyEventHost host;

    public KeyEventForwarder(KeyEventHost host) {
        this.host = host;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent event) {
        return host.handleKeyEvent(event);
    }
}
