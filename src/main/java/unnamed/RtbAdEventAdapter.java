/*
 * Adds nothing to the shared ad event adapter. It passes its ten listeners and dispatchers to the
 * superclass in the same order it takes them, so every event is handled there.
 */
package unnamed;

/** Event adapter of an RTB app-open or interstitial ad. */
public final class RtbAdEventAdapter extends AdEventAdapter {
    public RtbAdEventAdapter(AdOpenedListener openedListener, AdShownListener shownListener, AdClickListener clickListener, AdClosedListener closedListener, AdLeftAppListener leftAppListener, AppEventListener appEventListener, AdImpressionListener impressionListener, VideoEventDispatcher videoDispatcher, AdEventDispatcher eventDispatcher, AdFailureListener failureListener) {
        super(openedListener, shownListener, clickListener, closedListener, leftAppListener, appEventListener, impressionListener, videoDispatcher, eventDispatcher, failureListener);
    }
}
