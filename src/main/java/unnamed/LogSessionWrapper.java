package unnamed;

import android.media.metrics.LogSessionId;

/**
 * Holds the platform log session of a player (API 31 and up).
 */
public final class LogSessionWrapper {
    /** Read once to load this class before a session is made. */
    public static int marker;

    public final LogSessionId logSessionId;

    public LogSessionWrapper(LogSessionId logSessionId) {
        this.logSessionId = logSessionId;
    }
}
