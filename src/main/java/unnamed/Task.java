/*
 * Asks the measurement service for trigger URIs and gives the answer to a waiting thread through
 * the shared AtomicReference, which is also the lock and the notify target. run holds that lock
 * for the whole call, and the finally block notifies in every case, so a waiter also wakes when no
 * service is connected. A remote failure stores an empty list; when no service is connected the
 * reference keeps its previous value.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A call to the measurement service whose answer goes into result; the caller waits on result until
 * notified. kind 11 asks for the trigger URIs.
 */
public final class Task implements Runnable {
    public final MeasurementServiceClient client;
    public final AtomicReference result;
    public final Event event;
    public final Bundle params;
    public final int kind;

    public Task(MeasurementServiceClient client, AtomicReference result, Event event, Bundle params, int kind) {
        this.client = client;
        this.result = result;
        this.event = event;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // notify in the finally block needs this monitor held, or it throws
        // IllegalMonitorStateException.
        synchronized (this.result) {
            try {
                MeasurementService service = this.client.service;
                if (service == null) {
                    this.client.getLogger().error.log("Failed to request trigger URIs; not connected to service");
                    // This return still passes through the finally block, so the waiter is woken
                    // with the result unchanged.
                    return;
                }
                this.result.set(service.getTriggerUris(this.event, this.params));
                // Service activity is recorded only after a successful answer.
                this.client.recordServiceActivity();
            } catch (RemoteException e) {
                this.client.getLogger().error.log(e, "Failed to request trigger URIs; remote exception");
                // An empty list tells waiters the call failed remotely, as opposed to the result
                // left unchanged when no service was connected.
                this.result.set(Collections.emptyList());
            } finally {
                this.result.notify();
            }
        }
    }
}
