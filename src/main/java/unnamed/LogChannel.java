/*
 * Every message goes through Log.println at this channel's fixed priority under tag "FA". The
 * overloads differ only in how the arguments are joined to the message.
 */
package unnamed;

import android.util.Log;

/**
 * One level of the measurement log, written under the tag "FA".
 */
public final class LogChannel {
    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public final void log(String message) {
        Log.println(this.priority, "FA", message);
    }

    public final void log(Object value, String message) {
        // For example, log(42, "Count") writes "Count: 42".
        Log.println(this.priority, "FA", message + ": " + value);
    }

    public final void log(String message, Object first, Object second, Object third) {
        Log.println(this.priority, "FA", message + ": " + first + ", " + second + ", " + third);
    }
}
