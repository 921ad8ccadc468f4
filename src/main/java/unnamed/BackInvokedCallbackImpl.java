/*
 * Adapts the platform's back-animation callback to app callbacks. The started and progressed steps
 * wrap their BackEvent in a new BackEventWrapper before forwarding it, while the invoked and
 * cancelled steps carry no event and forward with no arguments.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

/**
 * Platform back-animation callback that forwards each step of the gesture to the given functions.
 */
public final class BackInvokedCallbackImpl implements OnBackAnimationCallback {
    public final StartCallback onBackStarted;
    public final StartCallback onBackProgressed;
    public final Callback3 onBackInvoked;
    public final Callback3 onBackCancelled;

    /**
     * Each callback is invoked without a null check, so all four must be non-null before the
     * platform delivers gesture events.
     */
    public BackInvokedCallbackImpl(StartCallback onBackStarted, StartCallback onBackProgressed, Callback3 onBackInvoked, Callback3 onBackCancelled) {
        this.onBackStarted = onBackStarted;
        this.onBackProgressed = onBackProgressed;
        this.onBackInvoked = onBackInvoked;
        this.onBackCancelled = onBackCancelled;
    }

    @Override
    public final void onBackStarted(BackEvent backEvent) {
        this.onBackStarted.invoke(new BackEventWrapper(backEvent));
    }

    @Override
    public final void onBackProgressed(BackEvent backEvent) {
        this.onBackProgressed.invoke(new BackEventWrapper(backEvent));
    }

    @Override
    public final void onBackInvoked() {
        this.onBackInvoked.invoke();
    }

    @Override
    public final void onBackCancelled() {
        this.onBackCancelled.invoke();
    }
}
