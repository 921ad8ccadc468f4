/*
 * Sends each mediation adapter callback to two optional targets that can be set at any time. Load
 * outcomes reach both the load listener and the event adapter; show, click, impression, app and
 * playback events reach only the event adapter. Every method is synchronized on the proxy, so a
 * setter never runs during a dispatch. A target that is still null simply misses the event, and
 * nothing is queued for later.
 */
package unnamed;

/**
 * The listener handed to a mediation adapter before the ad's listeners exist. The load outcome
 * goes to the load listener; every event also goes to the event adapter once it is set.
 */
public final class RtbListenerProxy extends AdapterListenerStub {
    /**
     * Null until setListener is called; it only ever receives onLoaded and onFailed.
     */
    public AdapterEventListener loadListener;
    /**
     * Null until setEventAdapter is called; while it is null, every event is dropped.
     */
    public AdEventAdapter eventAdapter;

    /**
     * Passing null detaches the listener from later load outcomes.
     */
    public final synchronized void setListener(AdapterEventListener listener) {
        this.loadListener = listener;
    }

    public final synchronized void setEventAdapter(AdEventAdapter adapter) {
        this.eventAdapter = adapter;
    }

    @Override
    public final synchronized void onAdRequested() {
        if (this.loadListener != null) {
            // A request callback counts as a successful load for the load listener.
            this.loadListener.onLoaded();
        }
        if (this.eventAdapter != null) {
            this.eventAdapter.onAdRequested();
        }
    }

    @Override
    public final synchronized void onAdFailedWithCode(int code) {
        if (this.loadListener != null) {
            // A bare code becomes an error parcel holding that code, an empty string and
            // "undefined", so the load listener always receives a parcel.
            this.loadListener.onFailed(new AdErrorParcel(code, "", "undefined", null, null));
        }
        if (this.eventAdapter != null) {
            this.eventAdapter.onAdFailedWithCode(code);
        }
    }

    @Override
    public final synchronized void onAdFailedWithMessage(String message) {
        if (this.loadListener != null) {
            // A bare message becomes an error parcel with code 0 and that message.
            this.loadListener.onFailed(new AdErrorParcel(0, message, "undefined", null, null));
        }
        if (this.eventAdapter != null) {
            this.eventAdapter.onAdFailedWithMessage(message);
        }
    }

    @Override
    public final synchronized void onAdFailedWithError(AdErrorParcel error) {
        if (this.loadListener != null) {
            // The error is already a parcel, so it is passed on as is.
            this.loadListener.onFailed(error);
        }
        if (this.eventAdapter != null) {
            this.eventAdapter.onAdFailedWithError(error);
        }
    }

    @Override
    public final synchronized void onShowFailed(AdErrorParcel error) {
        // Only the event adapter is told of a show failure; the load listener never sees it.
        if (this.eventAdapter != null) {
            this.eventAdapter.onShowFailed(error);
        }
    }

    @Override
    public final synchronized void onErrorMessage(int code, String message) {
        if (this.eventAdapter != null) {
            this.eventAdapter.onErrorMessage(code, message);
        }
    }

    @Override
    public final synchronized void onCodeReceived(int code) {
        if (this.eventAdapter != null) {
            this.eventAdapter.onCodeReceived(code);
        }
    }

    /**
     * From here on, each method forwards to the event adapter with its arguments unchanged.
     */
    @Override
    public final synchronized void onAdOpened() {
        if (this.eventAdapter != null) {
            this.eventAdapter.onAdOpened();
        }
    }

    @Override
    public final synchronized void onAdClosed() {
        if (this.eventAdapter != null) {
            this.eventAdapter.onAdClosed();
        }
    }

    @Override
    public final synchronized void onAdLeftApplication() {
        if (this.eventAdapter != null) {
            this.eventAdapter.onAdLeftApplication();
        }
    }

    @Override
    public final synchronized void onAdClicked() {
        if (this.eventAdapter != null) {
            this.eventAdapter.onAdClicked();
        }
    }

    @Override
    public final synchronized void onAdImpression() {
        if (this.eventAdapter != null) {
            this.eventAdapter.onAdImpression();
        }
    }

    @Override
    public final synchronized void notifyImpressionState() {
        if (this.eventAdapter != null) {
            this.eventAdapter.notifyImpressionState();
        }
    }

    @Override
    public final synchronized void onAppEvent(String name, String data) {
        if (this.eventAdapter != null) {
            this.eventAdapter.onAppEvent(name, data);
        }
    }

    @Override
    public final synchronized void onNamedEvent(EventSource source, String name) {
        if (this.eventAdapter != null) {
            this.eventAdapter.onNamedEvent(source, name);
        }
    }

    @Override
    public final synchronized void onPayload(AdPayload payload) {
        if (this.eventAdapter != null) {
            this.eventAdapter.onPayload(payload);
        }
    }

    @Override
    public final synchronized void onDetails(AdDetails details) {
        if (this.eventAdapter != null) {
            this.eventAdapter.onDetails(details);
        }
    }

    @Override
    public final synchronized void onPlaybackStarted() {
        if (this.eventAdapter != null) {
            this.eventAdapter.onPlaybackStarted();
        }
    }

    @Override
    public final synchronized void onPlaybackPaused() {
        if (this.eventAdapter != null) {
            this.eventAdapter.onPlaybackPaused();
        }
    }

    @Override
    public final synchronized void onPlaybackResumed() {
        if (this.eventAdapter != null) {
            this.eventAdapter.onPlaybackResumed();
        }
    }

    @Override
    public final synchronized void onPlaybackEnded() {
        if (this.eventAdapter != null) {
            this.eventAdapter.onPlaybackEnded();
        }
    }
}
