package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Client side of the remote app-set service, holding the service's binder.
 */
public final class AppSetServiceProxy implements IInterface {
    public final IBinder remote;

    public AppSetServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
