/*
 * Binder interface for a remote ad service. Each method takes an AdResult wrapper as its first
 * argument and returns the result object for one kind of ad, the adapter creator, ad manager
 * features or signals.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteAdService extends IInterface {
    AdLoaderResult getAdLoader(AdResult iObjectWrapper);

    AdapterResult getAdapterCreator(AdResult iObjectWrapper, String str, AdRequestParcel adRequestParcel, int i);

    AppOpenAdResult getAppOpenAd(AdResult iObjectWrapper, AdRequestParcel adRequestParcel, int i);

    BannerAdResult getBannerAd(AdResult iObjectWrapper, AdRequestParcel adRequestParcel, int i);

    AdManagerFeatureResult getAdManagerFeatures(AdResult iObjectWrapper, AdRequestParcel adRequestParcel, int i);

    /**
     * Interstitial, native-with-options, search and video requests also take an AdSizeParcel and
     * share the AdResult2 return type.
     */
    AdResult2 getInterstitialAd(AdResult iObjectWrapper, AdSizeParcel adSizeParcel, String str, AdRequestParcel adRequestParcel, int i);

    NativeAdResult getNativeAd(AdResult iObjectWrapper, int i);

    AdResult2 getNativeAdWithOptions(AdResult iObjectWrapper, AdSizeParcel adSizeParcel, String str, AdRequestParcel adRequestParcel, int i);

    RewardedAdResult getRewardedAd(AdResult iObjectWrapper, String str, AdRequestParcel adRequestParcel, int i);

    AdResult2 getSearchAd(AdResult iObjectWrapper, AdSizeParcel adSizeParcel, String str, AdRequestParcel adRequestParcel, int i);

    /**
     * getSignals is the only method that takes two AdResult wrappers.
     */
    SignalResult getSignals(AdResult iObjectWrapper, AdResult iObjectWrapper2);

    AdResult2 getVideoAd(AdResult iObjectWrapper, AdSizeParcel adSizeParcel, String str, int i);
}
