/*
 * Maps a script log level to an android.util.Log priority and prints the message under the tag
 * "GoogleTagManager", with any parameters appended.
 */
package unnamed;

import android.util.Log;

import java.util.List;

/**
 * Where the script's log calls go. Levels: 1 debug, 2 error, 3 info, 4 verbose, 5 warning.
 */
public final class ZN0 {
    public final void p(int level, String message, List params, boolean enabled, boolean persist) {
        // Disabled calls print nothing, and persist is not read here.
        if (!enabled) {
            return;
        }
        int priority;
        switch (level) {
            case 1:
                priority = Log.DEBUG;
                break;
            case 2:
                priority = Log.ERROR;
                break;
            case 4:
                priority = Log.VERBOSE;
                break;
            case 5:
                priority = Log.WARN;
                break;
            // Level 3 logs at INFO, and so does any number outside 1 to 5.
            default:
                priority = Log.INFO;
                break;
        }
        // Parameters follow a space in List form, e.g. "Tag fired" with [a, b] prints "Tag fired
        // [a, b]". An empty list prints the message alone.
        Log.println(priority, "GoogleTagManager", params.isEmpty() ? message : message + " " + params);
    }
}
