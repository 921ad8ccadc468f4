/*
 * Base of the listener a mediation adapter reports to; subclasses implement each event callback,
 * and the constructor hands BaseRequest the IMediationAdapterListener descriptor string.
 */
package unnamed;

/**
 * Listener a mediation adapter reports to: load outcome, open, close, clicks, impressions, video
 * playback and app events.
 */
public abstract class AdapterListenerStub extends BaseRequest {
    public AdapterListenerStub() {
        super("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
    }

    /** The adapter loaded its ad. */
    public abstract void onAdRequested();

    /**
     * Three ways to report a failed load: a bare code, a message, or a full error parcel.
     */
    public abstract void onAdFailedWithCode(int code);

    public abstract void onAdFailedWithMessage(String message);

    public abstract void onAdFailedWithError(AdErrorParcel error);

    /**
     * Failure to show an ad that had already loaded, kept apart from the load failures above.
     */
    public abstract void onShowFailed(AdErrorParcel error);

    public abstract void onErrorMessage(int code, String message);

    public abstract void onCodeReceived(int code);

    public abstract void onAdOpened();

    public abstract void onAdClosed();

    public abstract void onAdLeftApplication();

    public abstract void onAdClicked();

    public abstract void onAdImpression();

    public abstract void notifyImpressionState();

    public abstract void onAppEvent(String name, String data);

    public abstract void onNamedEvent(EventSource source, String name);

    public abstract void onPayload(AdPayload payload);

    public abstract void onDetails(AdDetails details);

    /**
     * Video playback callbacks: start, pause, resume and end.
     */
    public abstract void onPlaybackStarted();

    public abstract void onPlaybackPaused();

    public abstract void onPlaybackResumed();

    public abstract void onPlaybackEnded();
}
