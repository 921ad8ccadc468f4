package unnamed;

import android.os.Parcel;

/**
 * Binder stub a mediation adapter answers its load through: code 2 loaded, 3 failed with a
 * message, 4 failed with an error. Each outcome goes to the adapter's listener.
 */
public final class RewardedRtbCallback extends BaseRequest {
    public final AdapterWrapper wrapper;

    public RewardedRtbCallback(AdapterWrapper wrapper) {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback");
        this.wrapper = wrapper;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        AdapterListenerStub listener = this.wrapper.listener;
        switch (code) {
            case 2:
                listener.onAdRequested();
                break;
            case 3:
                String message = data.readString();
                ParcelHelper.enforceNoDataAvail(data);
                listener.onAdFailedWithMessage(message);
                break;
            case 4:
                AdErrorParcel error = (AdErrorParcel) ParcelHelper.readParcelable(data, AdErrorParcel.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                listener.onAdFailedWithError(error);
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
