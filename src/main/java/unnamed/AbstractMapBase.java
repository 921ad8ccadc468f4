package unnamed;

import android.app.Activity;

/**
 * A static hook the dialer, the media widget and the voice assistant call with themselves once
 * their screen is set up (the build merged its body into an unrelated class). Nothing the
 * callers do or read depends on it, so it changes nothing.
 */
public final class AbstractMapBase {

    private AbstractMapBase() {
    }

    public static void attach(Activity activity) {
    }
}
