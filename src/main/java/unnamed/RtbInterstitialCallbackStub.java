/*
 * Receives binder transactions for an interstitial callback interface and forwards them to the
 * interstitial adapter held by the wrapped listener. dispatchTransaction maps each transaction
 * code to an adapter call and reports whether it handled the code.
 */
package unnamed;

import android.os.Parcel;

public final class RtbInterstitialCallbackStub extends BaseRequest implements RtbInterstitialCallback {

    public final AdapterWrapper adapterListener;

    public RtbInterstitialCallbackStub(AdapterWrapper listener) {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IInterstitialCallback");
        this.adapterListener = listener;
    }

    @Override
    public final boolean dispatchTransaction(int whatCode, Parcel dataArg, Parcel replyArg) {
        AdapterWrapper listener = this.adapterListener;
        // Codes 2, 3 and 4 map to success, failure with a message, and an error parcel. Any other
        // code returns false and writes no reply.
        switch (whatCode){
            case 2:
                InterstitialAdapter iInterstitialAd = (InterstitialAdapter) listener.adapter;
                iInterstitialAd.onSuccess();
                break;
            case 3:
                String msg = dataArg.readString();
                ParcelHelper.enforceNoDataAvail(dataArg);
                InterstitialAdapter iInterstitialAd2 = (InterstitialAdapter) listener.adapter;
                // A failure reported through this code always carries error code 0 alongside the
                // message.
                iInterstitialAd2.onFailure(0, msg);
                break;
            case 4:
                AdErrorParcel error = (AdErrorParcel) ParcelHelper.readParcelable(dataArg, AdErrorParcel.CREATOR);
                ParcelHelper.enforceNoDataAvail(dataArg);
                onAdError(error);
                break;
            default:
                return false;
        }
        // Only handled codes reach this point and write the no-exception reply header.
        replyArg.writeNoException();
        return true;
    }

    @Override
    public final void onAdError(AdErrorParcel error) {
        ((InterstitialAdapter) this.adapterListener.adapter).onError(error);
    }
}
