/*
 * Formats messages with Locale.US and writes them under the Volley tag; only verbose output is
 * gated, by enabled.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

/** Log of the ads SDK's network code; enabled turns on verbose logging. */
public final class VolleyLog {
    public static final String TAG = "Volley";
    /**
     * Read once when the class loads; assigning it later switches verbose lines on or off.
     */
    public static boolean enabled = Log.isLoggable(TAG, Log.VERBOSE);

    private VolleyLog() {
    }

    public static void verbose(String format, Object... args) {
        if (enabled) {
            Log.v(TAG, String.format(Locale.US, format, args));
        }
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, String.format(Locale.US, format, args));
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, String.format(Locale.US, format, args));
    }
}
