package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** The delegate of a native ad view: the ad's asset views, overlay and state. */
public interface SignalResult extends IInterface {
    void setAssetView(AdResult view, String assetName) throws RemoteException;

    AdResult getAssetView(String assetName) throws RemoteException;

    void setNativeAd(AdResult nativeAd) throws RemoteException;

    void notifyState(AdResult view, int state) throws RemoteException;

    void attachView(AdResult view) throws RemoteException;

    void detachView(AdResult view) throws RemoteException;

    void setOverlay(OverlayParcel overlay) throws RemoteException;

    void refreshView(AdResult view) throws RemoteException;
}
