package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** The remote ad listener a click is forwarded to. */
public interface RemoteAdListener extends IInterface {
    void onClick() throws RemoteException;
}
