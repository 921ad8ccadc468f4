/*
 * Runnable with two jobs, chosen by which constructor set kind. Kind 0 reads the stored default
 * event parameters and posts a Task to the measurement client with them. Kind 1 reads a config
 * flag for the app's id into the shared AtomicReference and then wakes a thread waiting on that
 * reference.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultRunnable implements Runnable
{
    public final int kind;
    public AtomicReference result;
    public Host host;

    public ResultRunnable()
    {
        this.kind = 0;
    }

    public ResultRunnable(Host host, AtomicReference result)
    {
        this.kind = 1;
        this.result = result;
        this.host = host;
    }

    @Override
    public final void run()
    {
        switch (this.kind)
        {
            case 0:
                BaseHelper holder = this.host;
                Bundle bundle = holder.getSettings().defaultParameters.read();
                MeasurementServiceClient client = ((MeasurementApp) holder.app).getClient();
                // A missing stored bundle becomes an empty Bundle, so the Task always receives
                // non-null params.
                Bundle params = bundle == null ? new Bundle() : bundle;
                // Both client checks run before the event is created and the Task is posted.
                client.checkState();
                client.checkInitialized();
                Event event = client.createEvent(false);
                Task task = new Task(client, this.result, event, params, 11);
                client.post(task);
                break;
            default:
                // notify requires holding result's monitor. The finally block wakes one waiter
                // even if reading the flag throws, in which case the reference keeps its earlier
                // value.
                synchronized (this.result)
                {
                    try
                    {
                        AtomicReference ref = this.result;
                        MeasurementApp app = (MeasurementApp) this.host.app;
                        ref.set(app.config.getFlag(app.getIdentity().getAppId(), MeasurementFlags.CONFIG_FLAG));
                    } finally
                    {
                        this.result.notify();
                    }
                }
                break;
        }
    }
}
