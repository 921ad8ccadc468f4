package unnamed;

import android.content.Context;

/**
 * What every measurement component reaches through its app.
 */
public interface MeasurementServices {
    Lifecycle3 getLifecycle();

    MeasurementLogger getLogger();

    MeasurementConfig getCore();

    Context getContext();

    TimeSource getBroadcastFlags();
}
