/*
 * A singleton factory that packs four back-gesture handlers, start and progress first and then
 * invoked and cancelled, into one BackInvokedCallbackImpl.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory {
    public static final BackCallbackFactory INSTANCE = new BackCallbackFactory();

    public final OnBackInvokedCallback createCallback(StartCallback onBackStarted, StartCallback onBackProgressed, Callback3 onBackInvoked, Callback3 onBackCancelled) {
        return new BackInvokedCallbackImpl(onBackStarted, onBackProgressed, onBackInvoked, onBackCancelled);
    }
}
