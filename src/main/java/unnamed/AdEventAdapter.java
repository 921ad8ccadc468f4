/*
 * Forwards ad callbacks from an adapter to a fixed set of listeners and dispatchers that are
 * supplied once, at construction. The lifecycle callbacks (opened, closed, left application,
 * clicked, impression) each go to their matching listener, and clicks and impressions are also
 * sent to the general event dispatcher. The playback callbacks become numbered events on the video
 * dispatcher. Its started flag is read and set while holding the dispatcher's lock, so the start
 * event always comes before the end event. All three failure callbacks end in onAdFailedWithError,
 * which wraps the error with 8 before reporting it. Several callbacks are accepted and do nothing.
 */
package unnamed;

public class AdEventAdapter extends AdapterListenerStub {

    public final AdOpenedListener openedListener;

    public final AdShownListener shownListener;

    public final AdClickListener clickListener;

    public final AdClosedListener closedListener;

    public final AdLeftAppListener leftAppListener;

    public final AppEventListener appEventListener;

    public final AdImpressionListener impressionListener;

    public final VideoEventDispatcher videoDispatcher;

    public final AdEventDispatcher eventDispatcher;

    public final AdFailureListener failureListener;

    public AdEventAdapter(AdOpenedListener openedListener, AdShownListener shownListener, AdClickListener clickListener, AdClosedListener closedListener, AdLeftAppListener leftAppListener, AppEventListener appEventListener, AdImpressionListener impressionListener, VideoEventDispatcher videoDispatcher, AdEventDispatcher eventDispatcher, AdFailureListener failureListener) {
        this.openedListener = openedListener;
        this.shownListener = shownListener;
        this.clickListener = clickListener;
        this.closedListener = closedListener;
        this.leftAppListener = leftAppListener;
        this.appEventListener = appEventListener;
        this.impressionListener = impressionListener;
        this.videoDispatcher = videoDispatcher;
        this.eventDispatcher = eventDispatcher;
        this.failureListener = failureListener;
    }

    @Override
    public final void onAdFailedWithMessage(String message) {
        // A failure that has only a message becomes an error with code 0 and domain "undefined",
        // then takes the same path as every other failure.
        onAdFailedWithError(new AdErrorParcel(0, message, "undefined", null, null));
    }

    @Override
    public void onPlaybackStarted() {
        VideoEventDispatcher videoDispatcher = this.videoDispatcher;
        // The lock keeps the started flag consistent with onPlaybackEnded, which sends the start
        // event itself if this method has not run yet.
        synchronized (videoDispatcher) {
            videoDispatcher.dispatch(new AdEvent(23));
            videoDispatcher.started = true;
        }
    }

    @Override
    public final void onAdFailedWithError(AdErrorParcel error) {
        // The failure listener gets whatever ErrorUtils.wrapError returns for 8 and this error,
        // not the incoming parcel directly.
        AdErrorParcel wrapped = ErrorUtils.wrapError(8, error);
        this.failureListener.onAdFailed(wrapped);
    }

    @Override
    public final void onAppEvent(String name, String data) {
        this.appEventListener.onAppEvent(name, data);
    }

    @Override
    public final void onPlaybackPaused() {
        // Pause and resume become events 21 and 22 without reading the started flag or taking the
        // dispatcher's lock.
        this.videoDispatcher.dispatch(new AdEvent(21));
    }

    /**
     * Error messages, payloads, details, named events, requests, show failures and bare codes are
     * ignored here; a subclass can override only the callbacks that are not final.
     */
    @Override
    public final void onErrorMessage(int code, String message) {
    }

    @Override
    public final void onAdOpened() {
        // Opening counts as being shown: the opened listener fires and then the shown listener.
        this.openedListener.onAdOpened();
        this.shownListener.onAdShown();
    }

    @Override
    public void onPayload(AdPayload payload) {
    }

    @Override
    public final void onAdClosed() {
        this.closedListener.onAdClosed();
    }

    @Override
    public final void onAdLeftApplication() {
        this.leftAppListener.onAdLeftApplication();
    }

    @Override
    public void onAdClicked() {
        this.clickListener.onAdClicked();
        // After the click listener runs, event 1 goes to the general dispatcher; impressions send
        // event 0 in the same way.
        this.eventDispatcher.dispatch(new AdEvent(1));
    }

    @Override
    public final void onAdImpression() {
        this.impressionListener.onAdImpression();
        this.eventDispatcher.dispatch(new AdEvent(0));
    }

    @Override
    public void onDetails(AdDetails details) {
    }

    @Override
    public final void onNamedEvent(EventSource source, String name) {
    }

    @Override
    public void onAdRequested() {
    }

    @Override
    public final void onShowFailed(AdErrorParcel error) {
    }

    @Override
    public final void onPlaybackEnded() {
        VideoEventDispatcher videoDispatcher = this.videoDispatcher;
        synchronized (videoDispatcher) {
            // The start event is sent first if it has not been sent yet.
            if (!videoDispatcher.started) {
                videoDispatcher.dispatch(new AdEvent(23));
                videoDispatcher.started = true;
            }
            videoDispatcher.dispatch(new AdEvent(24));
        }
    }

    @Override
    public final void onCodeReceived(int code) {
    }

    @Override
    public void onPlaybackResumed() {
        this.videoDispatcher.dispatch(new AdEvent(22));
    }

    @Override
    public final void onAdFailedWithCode(int code) {
        // A failure that has only a code becomes an error with that code, an empty message and
        // domain "undefined".
        onAdFailedWithError(new AdErrorParcel(code, "", "undefined", null, null));
    }

    @Override
    public final void notifyImpressionState() {
        // Reports state 4 to the impression listener without firing an impression and without
        // dispatching event 0.
        this.impressionListener.notifyState(4);
    }
}
