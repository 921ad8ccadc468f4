package unnamed;

import android.util.Log;

/** Log of the ads SDK, under the tag "Ads". */
public abstract class AdLog {
    public static final String TAG = "Ads";

    public static void verbose(String message) {
        Log.v(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    // The same class is also Guava's AbstractFuture.AtomicHelper: how FutureNode's state, waiters and
    // listeners are swapped (SynchronizedAtomicHelper).
    public abstract Waiter gasWaiters(FutureNode future);

    public abstract void setNext(Waiter waiter, Waiter next);

    public abstract void setThread(Waiter waiter, Thread thread);

    public abstract boolean casListener(FutureNode future, ListenerNode expect, ListenerNode update);

    public abstract boolean casState(FutureNode future, Object expect, Object update);

    public abstract boolean casWaiters(FutureNode future, Waiter expect, Waiter update);

    public abstract ListenerNode gasListeners(FutureNode future);
}
