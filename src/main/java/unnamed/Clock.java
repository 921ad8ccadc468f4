package unnamed;

import android.os.Looper;

/**
 * A source of the current time in milliseconds.
 */
public interface Clock {
    /** The system's wall-clock time. */
    Clock SYSTEM = System::currentTimeMillis;

    long getTime();

    /** True on the main thread, whose work is handed to the worker thread instead. */
    static boolean shouldDefer() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
