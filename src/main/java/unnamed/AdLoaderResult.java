package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** The ad service's ad loader: loads an ad for a request. */
public interface AdLoaderResult extends IInterface {
    void loadAd(AdRequestParcel request) throws RemoteException;
}
