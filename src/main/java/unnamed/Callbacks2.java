package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** A remote listener told of native ad events. */
public interface Callbacks2 extends IInterface {
    void notifyListener(EventArgs args) throws RemoteException;
}
