/*
 * Client-side binder proxy that packs ad-creation arguments into a Parcel and sends each request
 * as a numbered transaction to a remote object. Every method takes a fresh data parcel from the
 * RemoteProxy base, writes its arguments in a fixed order, calls transact with its own code (2, 8,
 * 4 or 7), and turns the reply into an ObjectWrapper through AdFactory.asWrapper.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdRequestProxy extends RemoteProxy {

    public final ObjectWrapper createBannerAd(AdResult viewRef, String adUnitId, int width) throws RemoteException {
        Parcel data = this.obtainData();
        // Parcels are read back in the order they were written, so the order interface, string,
        // int is the request format; reordering these writes changes what the receiver decodes.
        ParcelHelper.writeInterface(data, viewRef);
        data.writeString(adUnitId);
        data.writeInt(width);
        return AdFactory.asWrapper(this.transact(data, 2));
    }

    public final ObjectWrapper createBannerAdWithExtras(AdResult viewRef, String adUnitId, int width, AdResult extras) throws RemoteException {
        Parcel data = this.obtainData();
        ParcelHelper.writeInterface(data, viewRef);
        data.writeString(adUnitId);
        data.writeInt(width);
        // Same layout as createBannerAd with a trailing interface; the separate code 8 keeps the
        // two requests distinct.
        ParcelHelper.writeInterface(data, extras);
        return AdFactory.asWrapper(this.transact(data, 8));
    }

    public final ObjectWrapper createInterstitialAd(AdResult viewRef, String adUnitId, int width) throws RemoteException {
        Parcel data = this.obtainData();
        ParcelHelper.writeInterface(data, viewRef);
        data.writeString(adUnitId);
        data.writeInt(width);
        return AdFactory.asWrapper(this.transact(data, 4));
    }

    public final ObjectWrapper createRewardedAd(AdResult viewRef, String adUnitId, boolean flag, long id) throws RemoteException {
        Parcel data = this.obtainData();
        ParcelHelper.writeInterface(data, viewRef);
        data.writeString(adUnitId);
        // The boolean is sent as an int, 1 for true and 0 for false.
        data.writeInt(flag ? 1 : 0);
        data.writeLong(id);
        return AdFactory.asWrapper(this.transact(data, 7));
    }

    public AdRequestProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
