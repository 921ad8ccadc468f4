package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Calls a remote clearcut logger. */
public final class ClearcutProxy extends RemoteProxy implements ClearcutService {
    public ClearcutProxy(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }

    /** Hands the logger the app's context. */
    public final void initialize(AdResult context) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, context);
        transactVoid(data, 1);
    }
}
