/*
 * Loads a real-time-bidding ad through a mediation adapter and then builds the ad object from
 * dependency components. adType picks the format: 0 for app open, 1 for interstitial, and any
 * other value for rewarded. loadAd sets the request flag and then calls the adapter's load method
 * for that format. It passes the bid response, the server parameters as a JSON string, the request
 * parcel, the wrapped context, a callback for the format and the wrapper's listener. buildAd binds
 * the response to the adapter, builds the per-request component and takes each listener from its
 * provider. It then installs an event adapter on the wrapper's listener proxy and returns the ad
 * the component creates.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzffn;

import org.json.JSONObject;

public final class RtbAdLoader implements RtbAdapterLoader {

    /**
     * The same value drives both loadAd and buildAd, so it has to agree with the type of
     * component.
     */
    public final int adType;

    /**
     * This must be an AppOpenAdComponent for type 0, an InterstitialAdComponentFactory for type 1,
     * and a RewardedAdComponent otherwise; if it does not match, buildAd fails with
     * ClassCastException.
     */
    public final Object component;
    public final Context context;

    public RtbAdLoader(int adType, Context context, Object component) {
        this.adType = adType;
        this.context = context;
        this.component = component;
    }

    @Override
    public final void loadAd(AdTransaction transaction, AdResponseConfig response, AdapterWrapper wrapper) throws zzffn {
        Context context = this.context;
        // App open, interstitial and rewarded failures are wrapped in zzffn and thrown.
        switch (this.adType) {
            case 0:
                // In every branch the request flag is set before the load call, so the adapter
                // already has it when loading starts.
                try {
                    ((RtbAdapter) wrapper.adapter).setRequestFlag(response.requestFlag);
                    ((RtbAdapter) wrapper.adapter).loadAppOpenAd(response.bidResponse, response.serverParameters.toString(), ((AdRequestConfig) transaction.request.config).requestParcel, new ObjectWrapper(context), new AppOpenRtbCallback(wrapper), wrapper.listener);
                    return;
                } catch (RemoteException e) {
                    AdLog.error("Remote exception loading an app open RTB ad", e);
                    throw new zzffn(e);
                }
            case 1:
                try {
                    ((RtbAdapter) wrapper.adapter).setRequestFlag(response.requestFlag);
                    ((RtbAdapter) wrapper.adapter).loadInterstitialAd(response.bidResponse, response.serverParameters.toString(), ((AdRequestConfig) transaction.request.config).requestParcel, new ObjectWrapper(context), new RtbInterstitialCallbackStub(wrapper), wrapper.listener);
                    return;
                } catch (RemoteException e) {
                    AdLog.error("Remote exception loading a interstitial RTB ad", e);
                    throw new zzffn(e);
                }
            default:
                // request and format are declared outside the try so that the second try below can
                // still use them.
                AdRequestHolder request;
                int format;
                // If setRequestFlag fails here, the method throws before any load call is made.
                try {
                    ((RtbAdapter) wrapper.adapter).setRequestFlag(response.requestFlag);
                    request = transaction.request;
                    format = ((AdRequestConfig) request.config).formatInfo.code;
                } catch (RemoteException e) {
                    AdLog.error("Remote exception loading a rewarded RTB ad", e);
                    throw new zzffn(e);
                }
                AdapterListenerStub listener = wrapper.listener;
                Object adapter = wrapper.adapter;
                JSONObject serverParameters = response.serverParameters;
                try {
                    // Format code 3 loads a rewarded interstitial ad, and every other code loads a
                    // plain rewarded ad; both use a RewardedRtbCallback.
                    if (format == 3) {
                        ((RtbAdapter) adapter).loadRewardedInterstitialAd(response.bidResponse, serverParameters.toString(), ((AdRequestConfig) request.config).requestParcel, new ObjectWrapper(context), new RewardedRtbCallback(wrapper), listener);
                    } else {
                        ((RtbAdapter) adapter).loadRewardedAd(response.bidResponse, serverParameters.toString(), ((AdRequestConfig) request.config).requestParcel, new ObjectWrapper(context), new RewardedRtbCallback(wrapper), listener);
                    }
                    return;
                } catch (RemoteException e) {
                    // A failure of either rewarded load call is logged with the same message as a
                    // failure of setRequestFlag above.
                    AdLog.error("Remote exception loading a rewarded RTB ad", e);
                    throw new zzffn(e);
                }
        }
    }

    @Override
    public final Object buildAd(AdTransaction transaction, AdResponseConfig response, AdapterWrapper wrapper) {
        // Every branch follows the same order: bind the response to the adapter, build the request
        // component, set the binding's click listener, gather the listeners, install the event
        // adapter, then create the ad.
        switch (this.adType) {
            case 0: {
                // The binding gets a number for each format: 6 here, 2 for interstitial and 3 for
                // rewarded.
                AdapterBinding binding = new AdapterBinding(response, (RtbAdapter) wrapper.adapter, 6);
                AdLoadParams params = new AdLoadParams(transaction, response, wrapper.adapterName);
                BindingModule module = new BindingModule(binding, 27, null);
                IndexModule indexModule = new IndexModule(response.responseIndex, 3);
                AppOpenAdComponent appOpenComponent = (AppOpenAdComponent) this.component;
                // The app open request component is built directly from the component's selfRef
                // and rootComponent, not through a factory.
                AppOpenAdComponent selfRef = appOpenComponent.selfRef;
                RootAdComponent root = appOpenComponent.rootComponent;
                AppOpenAdRequestComponent requestComponent = new AppOpenAdRequestComponent(root, selfRef, params, module, indexModule);
                InstanceProvider clickProvider = requestComponent.clickListenerProvider;
                // The click provider is read twice, once for the binding and once for the event
                // adapter; whether both reads give the same object depends on the provider.
                binding.clickListener = (AdClickListener) clickProvider.get();
                // The wrapper's listener must be an RtbListenerProxy, or this cast fails.
                RtbListenerProxy listener = (RtbListenerProxy) wrapper.listener;
                AdOpenedListener openedListener = (AdOpenedListener) requestComponent.openedListenerProvider.get();
                AdShownListener shownListener = (AdShownListener) requestComponent.shownListenerProvider.get();
                AdClickListener clickListener = (AdClickListener) clickProvider.get();
                AdClosedListener closedListener = (AdClosedListener) requestComponent.closedListenerProvider.get();
                AdLeftAppListener leftAppListener = (AdLeftAppListener) requestComponent.leftAppListenerProvider.get();
                // Here the app event listener comes from selfRef; the interstitial branch reads it
                // from the request component's root instead.
                AppEventListener appEventListener = (AppEventListener) selfRef.appEventListenerProvider.get();
                AdImpressionListener impressionListener = (AdImpressionListener) requestComponent.impressionListenerProvider.get();
                VideoEventDispatcher videoDispatcher = (VideoEventDispatcher) requestComponent.videoDispatcherProvider.get();
                AdEventDispatcher eventDispatcher = (AdEventDispatcher) requestComponent.eventDispatcherProvider.get();
                AdFailureListener failureListener = (AdFailureListener) requestComponent.failureListenerProvider.get();
                listener.setEventAdapter(new RtbAdEventAdapter(openedListener, shownListener, clickListener, closedListener, leftAppListener, appEventListener, impressionListener, videoDispatcher, eventDispatcher, failureListener));
                return requestComponent.createAd();
            }
            case 1: {
                AdapterBinding binding = new AdapterBinding(response, (RtbAdapter) wrapper.adapter, 2);
                AdLoadParams params = new AdLoadParams(transaction, response, wrapper.adapterName);
                BindingModule module = new BindingModule(binding, 27, null);
                // The interstitial request component comes from a factory instead of being
                // constructed here.
                InterstitialAdRequestComponent requestComponent = ((InterstitialAdComponentFactory) this.component).create(params, module);
                InstanceProvider clickProvider = requestComponent.clickListenerProvider;
                binding.clickListener = (AdClickListener) clickProvider.get();
                RtbListenerProxy listener = (RtbListenerProxy) wrapper.listener;
                AdOpenedListener openedListener = (AdOpenedListener) requestComponent.openedListenerProvider.get();
                AdShownListener shownListener = (AdShownListener) requestComponent.shownListenerProvider.get();
                AdClickListener clickListener = (AdClickListener) clickProvider.get();
                AdClosedListener closedListener = (AdClosedListener) requestComponent.closedListenerProvider.get();
                AdLeftAppListener leftAppListener = (AdLeftAppListener) requestComponent.leftAppListenerProvider.get();
                AppEventListener appEventListener = (AppEventListener) requestComponent.root.appEventListenerProvider.get();
                AdImpressionListener impressionListener = (AdImpressionListener) requestComponent.impressionListenerProvider.get();
                VideoEventDispatcher videoDispatcher = (VideoEventDispatcher) requestComponent.videoDispatcherProvider.get();
                AdEventDispatcher eventDispatcher = (AdEventDispatcher) requestComponent.eventDispatcherProvider.get();
                AdFailureListener failureListener = (AdFailureListener) requestComponent.failureListenerProvider.get();
                listener.setEventAdapter(new RtbAdEventAdapter(openedListener, shownListener, clickListener, closedListener, leftAppListener, appEventListener, impressionListener, videoDispatcher, eventDispatcher, failureListener));
                return requestComponent.createAd();
            }
            default: {
                AdapterBinding binding = new AdapterBinding(response, (RtbAdapter) wrapper.adapter, 3);
                AdLoadParams params = new AdLoadParams(transaction, response, wrapper.adapterName);
                // Rewarded ads use a different module, built from the binding, null and 0.
                RewardedBindingModule module = new RewardedBindingModule(binding, null, 0);
                RewardedAdComponent rewardedComponent = (RewardedAdComponent) this.component;
                RewardedAdComponent selfRef = rewardedComponent.selfRef;
                RootAdComponent root = rewardedComponent.rootComponent;
                RewardedAdRequestComponent requestComponent = new RewardedAdRequestComponent(root, selfRef, params, module);
                InstanceProvider clickProvider = requestComponent.clickListenerProvider;
                binding.clickListener = (AdClickListener) clickProvider.get();
                RtbListenerProxy listener = (RtbListenerProxy) wrapper.listener;
                AdOpenedListener openedListener = (AdOpenedListener) requestComponent.openedListenerProvider.get();
                AdShownListener shownListener = (AdShownListener) requestComponent.shownListenerProvider.get();
                AdClickListener clickListener = (AdClickListener) clickProvider.get();
                AdClosedListener closedListener = (AdClosedListener) requestComponent.closedListenerProvider.get();
                AdLeftAppListener leftAppListener = (AdLeftAppListener) requestComponent.leftAppListenerProvider.get();
                AdFailureListener failureListener = (AdFailureListener) requestComponent.failureListenerProvider.get();
                AppEventListener appEventListener = (AppEventListener) selfRef.appEventListenerProvider.get();
                VideoEventDispatcher videoDispatcher = (VideoEventDispatcher) requestComponent.videoDispatcherProvider.get();
                AdImpressionListener impressionListener = (AdImpressionListener) requestComponent.impressionListenerProvider.get();
                // Only the rewarded branch also takes a reward listener.
                RewardEventListener rewardListener = (RewardEventListener) requestComponent.rewardListenerProvider.get();
                AdEventDispatcher eventDispatcher = (AdEventDispatcher) requestComponent.eventDispatcherProvider.get();
                // RewardedAdEventAdapter takes the failure listener as its sixth argument and also
                // takes the reward listener, so its argument order differs from
                // RtbAdEventAdapter's.
                listener.setEventAdapter(new RewardedAdEventAdapter(openedListener, shownListener, clickListener, closedListener, leftAppListener, failureListener, appEventListener, videoDispatcher, impressionListener, rewardListener, eventDispatcher));
                return requestComponent.createAd();
            }
        }
    }
}
