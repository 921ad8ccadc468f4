package zennotec.launcher.jarvis;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.util.ReflectionHelpers;

/** How the dialer, voice and media tests start the app and let it run (apps are installed with InstalledApps). */
final class CommHost {
    private CommHost() {
    }

    /**
     * Starts the app (StartApp). The local broadcast hub is a static of the library and would still hold the
     * receivers of an earlier test's screens, so a fresh one is made first.
     */
    static Activity start() throws Exception {
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        return StartApp.launch(5);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets the main looper run until the app's background work has given the result. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        StartApp.waitFor("the app's background work", done);
    }

    /** A finger press and release on the view. */
    static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }
}
