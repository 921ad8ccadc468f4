package unnamed;

import android.os.IBinder;

/**
 * Calling end of the client telemetry service.
 */
public final class ServiceProxy extends RemoteProxy {
    public ServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }
}
