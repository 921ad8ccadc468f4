package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.os.Build;
import android.os.OutcomeReceiver;

/** The platform's ad attribution (measurement) API, where the device has it. */
public final class AttributionClient {
    public final MeasurementManager manager;

    public AttributionClient(MeasurementManager manager) {
        this.manager = manager;
    }

    /** The client, or null when the platform has no measurement API. */
    public static AttributionClient create(Context context) {
        if (Build.VERSION.SDK_INT < 33) {
            return null;
        }
        MeasurementManager manager = MeasurementManager.get(context);
        return manager == null ? null : new AttributionClient(manager);
    }

    /** A future of the API's state: 1 enabled, 0 disabled. */
    public final FutureValue fetchStatus() {
        final OverlayHolder status = new OverlayHolder();
        this.manager.getMeasurementApiStatus(DirectExecutor.INSTANCE, new OutcomeReceiver<Integer, Exception>() {
            @Override
            public void onResult(Integer result) {
                status.setResult(result);
            }

            @Override
            public void onError(Exception error) {
                status.setException(error);
            }
        });
        return status;
    }
}
