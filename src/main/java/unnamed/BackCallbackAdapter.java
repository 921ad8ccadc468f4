/*
 * Adapts the platform's predictive back-animation callbacks to a BackListener, wrapping each
 * BackEvent in a BackEventWrapper. Start, progress and cancel reach the listener only while the
 * shared BackState has a non-null active value.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

public final class BackCallbackAdapter implements OnBackAnimationCallback {
    public final BackState state;
    public final BackListener listener;

    public BackCallbackAdapter(BackState backState, BackListener backListener) {
        this.state = backState;
        this.listener = backListener;
    }

    public final void onBackCancelled() {
        if (this.state.active != null) {
            this.listener.cancel();
        }
    }

    public final void onBackInvoked() {
        // There is no active check here, so invoke reaches the listener even when start and
        // progress were dropped.
        this.listener.invoke();
    }

    public final void onBackProgressed(BackEvent backEvent) {
        if (this.state.active != null) {
            this.listener.progress(new BackEventWrapper(backEvent));
        }
    }

    public final void onBackStarted(BackEvent backEvent) {
        if (this.state.active != null) {
            this.listener.start(new BackEventWrapper(backEvent));
        }
    }
}
