package unnamed;

import android.util.Log;

/**
 * The measurement log's channels, one per kind of message.
 */
public final class MeasurementLogger {
    public final LogChannel error = new LogChannel(Log.ERROR);
    public final LogChannel errorLog = new LogChannel(Log.ERROR);
    public final LogChannel warn = new LogChannel(Log.WARN);
    public final LogChannel warning = new LogChannel(Log.WARN);
    public final LogChannel warnings = new LogChannel(Log.WARN);
    public final LogChannel debug = new LogChannel(Log.DEBUG);
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);

    /** The app id as it may appear in a log line. */
    public static Object safeAppId(String appId) {
        return appId;
    }
}
