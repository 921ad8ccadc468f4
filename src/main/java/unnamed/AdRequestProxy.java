package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdRequestProxy extends RemoteProxy {

    public final ObjectWrapper createBannerAd(ViewHolderRef viewRef, String adUnitId, int width) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeInterface(data, viewRef);
        data.writeString(adUnitId);
        data.writeInt(width);
        return AdFactory.asWrapper(this.transact(data, 2));
    }

    public final ObjectWrapper createBannerAdWithExtras(ViewHolderRef viewRef, String adUnitId, int width, ViewHolderRef extras) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeInterface(data, viewRef);
        data.writeString(adUnitId);
        data.writeInt(width);
        ParcelUtils.writeInterface(data, extras);
        return AdFactory.asWrapper(this.transact(data, 8));
    }

    public final ObjectWrapper createInterstitialAd(ViewHolderRef viewRef, String adUnitId, int width) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeInterface(data, viewRef);
        data.writeString(adUnitId);
        data.writeInt(width);
        return AdFactory.asWrapper(this.transact(data, 4));
    }

    public final ObjectWrapper createRewardedAd(ViewHolderRef viewRef, String adUnitId, boolean flag, long id) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeInterface(data, viewRef);
        data.writeString(adUnitId);
        data.writeInt(flag ? 1 : 0);
        data.writeLong(id);
        return AdFactory.asWrapper(this.transact(data, 7));
    }

    public AdRequestProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
