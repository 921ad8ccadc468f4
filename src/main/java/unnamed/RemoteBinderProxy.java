/*
 * Holds a public IBinder field that asBinder returns; null until assigned.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderProxy implements RemoteInterface {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
