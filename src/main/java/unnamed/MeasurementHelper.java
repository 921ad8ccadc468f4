package unnamed;

import android.content.Context;

/** The context the measurement client is made for, and the client once made. */
public final class MeasurementHelper {
    public final Context context;
    public AttributionClient client;

    public MeasurementHelper(Context context) {
        this.context = context;
    }
}
