/*
 * Turns visibility events into begin and end exposure calls for one ad unit, made through the path
 * provider held by a shared component registry. onAdEvent passes the event's visible flag to
 * setExposed. setExposed acts only on a change of state, under a lock, and calls out only when the
 * unit id is not empty and the provider is available for the stored context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class AdExposureTracker implements AdEventListener {
    public final Context appContext;
    public final String adUnitId;
    public boolean exposed;
    public final Object lock;

    public AdExposureTracker(Context context, String adUnitId) {
        // Uses the given context when getApplicationContext returns null.
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.adUnitId = adUnitId;
        this.exposed = false;
        this.lock = new Object();
    }

    @Override
    public final void onAdEvent(AdEvent event) {
        this.setExposed(event.isVisible);
    }

    public final void setExposed(boolean exposed) {
        ComponentRegistry internalAdsApi = ComponentRegistry.INSTANCE;
        PathProvider pathProvider = internalAdsApi.pathProvider;
        Context context = this.appContext;
        // Returns before taking the lock when the provider is unavailable, so the stored state is
        // not changed and a later call with the same value can still act.
        if (!pathProvider.isAvailable(context)) {
            return;
        }

        synchronized (this.lock) {
            // An event with the same visibility as the stored state does nothing, so only a change
            // of state reaches the provider.
            if (this.exposed == exposed) {
                return;
            }
            this.exposed = exposed;
            // The new state is stored even when the unit id is empty, and in that case no call is
            // made.
            if (!TextUtils.isEmpty(this.adUnitId)) {
                if (this.exposed) {
                    pathProvider = internalAdsApi.pathProvider;
                    context = this.appContext;
                    String adUnitId = this.adUnitId;
                    if (pathProvider.isAvailable(context)) {
                        pathProvider.callMethod(context, adUnitId, "beginAdUnitExposure");
                    }
                } else {
                    pathProvider = internalAdsApi.pathProvider;
                    context = this.appContext;
                    String adUnitId = this.adUnitId;
                    if (pathProvider.isAvailable(context)) {
                        pathProvider.callMethod(context, adUnitId, "endAdUnitExposure");
                    }
                }
            }
        }
    }
}
