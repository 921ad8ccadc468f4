/*
 * Binder interface of a real-time-bidding adapter. Each load method takes the bid response and
 * server parameters as strings, the request parcel, an AdResult context, a format-specific
 * callback and a listener stub.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** A real-time-bidding mediation adapter: loads each ad format from a bid response. */
public interface RtbAdapter extends IInterface {
    void setRequestFlag(boolean flag) throws RemoteException;

    void loadAppOpenAd(String bidResponse, String serverParameters, AdRequestParcel request, AdResult context, AppOpenRtbCallback callback, AdapterListenerStub listener) throws RemoteException;

    void loadInterstitialAd(String bidResponse, String serverParameters, AdRequestParcel request, AdResult context, RtbInterstitialCallbackStub callback, AdapterListenerStub listener) throws RemoteException;

    /**
     * Rewarded and rewarded-interstitial loads share RewardedRtbCallback, which answers through
     * the wrapper's listener.
     */
    void loadRewardedAd(String bidResponse, String serverParameters, AdRequestParcel request, AdResult context, RewardedRtbCallback callback, AdapterListenerStub listener) throws RemoteException;

    void loadRewardedInterstitialAd(String bidResponse, String serverParameters, AdRequestParcel request, AdResult context, RewardedRtbCallback callback, AdapterListenerStub listener) throws RemoteException;
}
