/*
 * Serves a native app-install ad over Binder: dispatchTransaction maps each transaction code to a
 * getter or action on the ad data or the delegate, then writes the reply parcel. Every handled
 * code writes the no-exception header before any result and returns true; unknown codes return
 * false. Reads of the images, icon, star rating, store, price and ad result lock the CachedValue,
 * and click and touch tracking lock the delegate, so these run one at a time with other code that
 * synchronizes on the same objects.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.util.List;

public final class NativeAppInstallAdBinder extends BaseRequest implements AppInstallAdInterface {
    public final String headline;
    public final AdDelegate delegate;
    public final CachedValue adData;
    public NativeAppInstallAdBinder(String headline, AdDelegate delegate, CachedValue adData) {
        // Passes this interface descriptor string to BaseRequest.
        super("com.google.android.gms.ads.internal.formats.client.INativeAppInstallAd");
        this.headline = headline;
        this.delegate = delegate;
        this.adData = adData;
    }

    @Override // unnamed.BaseRequest
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        // Handled codes run from 2 to 19; code 1 and any other value go to default.
        switch (i) {
            case 2:
                // The delegate is wrapped in an ObjectWrapper so it can be written as a binder
                // interface.
                ObjectWrapper wrapper = new ObjectWrapper(this.delegate);
                parcel2.writeNoException();
                ParcelHelper.writeInterface(parcel2, wrapper);
                return true;
            case 3:
                String title = this.adData.getTitle();
                parcel2.writeNoException();
                parcel2.writeString(title);
                return true;
            case 4:
                List images;
                CachedValue listSource = this.adData;
                // Only the field read is done under the CachedValue lock; writing to the reply
                // happens after the lock is released.
                synchronized (listSource) {
                    images = listSource.images;
                }
                parcel2.writeNoException();
                parcel2.writeList(images);
                return true;
            case 5:
                String body = this.adData.getBody();
                parcel2.writeNoException();
                parcel2.writeString(body);
                return true;
            case 6:
                IconAsset icon;
                CachedValue iconSource = this.adData;
                synchronized (iconSource) {
                    icon = iconSource.icon;
                }
                parcel2.writeNoException();
                ParcelHelper.writeInterface(parcel2, icon);
                return true;
            case 7:
                String callToAction = this.adData.getCallToAction();
                parcel2.writeNoException();
                parcel2.writeString(callToAction);
                return true;
            case 8:
                double rating;
                CachedValue ratingSource = this.adData;
                synchronized (ratingSource) {
                    rating = ratingSource.starRating;
                }
                parcel2.writeNoException();
                parcel2.writeDouble(rating);
                return true;
            case 9:
                String store;
                CachedValue storeSource = this.adData;
                synchronized (storeSource) {
                    store = storeSource.getStringAsset("store");
                }
                parcel2.writeNoException();
                parcel2.writeString(store);
                return true;
            case 10:
                String price;
                CachedValue priceSource = this.adData;
                synchronized (priceSource) {
                    price = priceSource.getStringAsset("price");
                }
                parcel2.writeNoException();
                parcel2.writeString(price);
                return true;
            case 11:
                Bundle extras = this.adData.getExtras();
                parcel2.writeNoException();
                ParcelHelper.writeParcelable(parcel2, extras);
                return true;
            case 12:
                this.delegate.destroy();
                parcel2.writeNoException();
                return true;
            case 13:
                VideoAsset video = this.adData.getVideo();
                parcel2.writeNoException();
                ParcelHelper.writeInterface(parcel2, video);
                return true;
            case 14:
                // Codes 14 to 16 read a Bundle argument, and enforceNoDataAvail checks that
                // nothing follows it in the request.
                Bundle bundle = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                AdDelegate clickTarget = this.delegate;
                synchronized (clickTarget) {
                    clickTarget.tracker.trackClick(bundle);
                }
                parcel2.writeNoException();
                return true;
            case 15:
                Bundle bundle2 = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                // The boolean result goes into the reply as an int, 1 for true and 0 for false.
                boolean handled = this.delegate.trackImpression(bundle2);
                parcel2.writeNoException();
                parcel2.writeInt(handled ? 1 : 0);
                return true;
            case 16:
                Bundle bundle3 = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                AdDelegate touchTarget = this.delegate;
                synchronized (touchTarget) {
                    touchTarget.tracker.trackTouch(bundle3);
                }
                parcel2.writeNoException();
                return true;
            case 17:
                MediaAsset media = this.adData.getMedia();
                parcel2.writeNoException();
                ParcelHelper.writeInterface(parcel2, media);
                return true;
            case 18:
                AdResult result;
                CachedValue resultSource = this.adData;
                synchronized (resultSource) {
                    result = resultSource.adResult;
                }
                parcel2.writeNoException();
                ParcelHelper.writeInterface(parcel2, result);
                return true;
            case 19:
                String str = this.headline;
                parcel2.writeNoException();
                parcel2.writeString(str);
                return true;
            // Returning false tells the caller this code was not handled here.
            default:
                return false;
        }
    }
}
