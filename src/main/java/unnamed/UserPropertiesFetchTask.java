/*
 * Fetches user properties from a connected measurement service and hands them back through a
 * shared AtomicReference that another thread waits on. When the service is missing or a
 * RemoteException occurs, the reference is set to an empty list. notify in finally wakes one
 * thread waiting on that reference's monitor.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesFetchTask implements Runnable {
    public final AtomicReference result;
    public final String appId;
    public final String origin;
    public final String propertyFilter;
    public final Event event;
    public final boolean includeInternal;
    public final MeasurementServiceClient client;

    public UserPropertiesFetchTask(MeasurementServiceClient client, AtomicReference result, String origin,
            String propertyFilter, Event event, boolean includeInternal) {
        this.result = result;
        // appId is always null from this constructor, so run takes the origin-and-filter path,
        // which needs a non-null event.
        this.appId = null;
        this.origin = origin;
        this.propertyFilter = propertyFilter;
        this.event = event;
        this.includeInternal = includeInternal;
        this.client = client;
    }

    @Override
    public final void run() {
        // Holding the reference's monitor is required for notify and keeps the result write and
        // the wake-up together.
        synchronized (this.result) {
            try {
                MeasurementService service = this.client.service;
                // When not connected, this logs and publishes an empty list, so the waiter is not
                // left with an unset result.
                if (service == null) {
                    this.client.getLogger().errorLog.log("(legacy) Failed to get user properties; not connected to service", MeasurementLogger.safeAppId(this.appId), this.origin, this.propertyFilter);
                    this.result.set(Collections.emptyList());
                    return;
                }
                if (TextUtils.isEmpty(this.appId)) {
                    Checks.checkNotNull(this.event);
                    this.result.set(service.getUserProperties(this.origin, this.propertyFilter, this.includeInternal, this.event));
                } else {
                    this.result.set(service.getUserPropertiesForApp(this.appId, this.includeInternal, this.origin, this.propertyFilter));
                }
                // Reached only on success; the failure paths skip recording service activity.
                this.client.recordServiceActivity();
            } catch (RemoteException e) {
                this.client.getLogger().errorLog.log("(legacy) Failed to get user properties; remote exception", MeasurementLogger.safeAppId(this.appId), this.origin, e);
                this.result.set(Collections.emptyList());
            } finally {
                // Any other exception escapes after this notify, leaving the result as it was
                // before.
                this.result.notify();
            }
        }
    }
}
