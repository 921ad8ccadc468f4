/*
 * Binder proxy for Callbacks2 that sends each notifyListener call as transaction 1, with the
 * EventArgs written as an interface.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class NotificationProxy extends RemoteProxy implements Callbacks2
{

    @Override
    public final void notifyListener(EventArgs args) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, args);
        // The void transact variant is used because no reply value is returned.
        transactVoid(data, 1);
    }

    public NotificationProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
