/*
 * Extends the shared ad event adapter with one more listener. Every listener but the reward one
 * goes to the superclass, and each payload the mediation adapter reports is handed on as a reward.
 */
package unnamed;

/** Event adapter of an RTB rewarded ad: the adapter's reward goes to the reward listener. */
public final class RewardedAdEventAdapter extends AdEventAdapter {
    public final RewardEventListener rewardListener;

    public RewardedAdEventAdapter(AdOpenedListener openedListener, AdShownListener shownListener, AdClickListener clickListener, AdClosedListener closedListener, AdLeftAppListener leftAppListener, AdFailureListener failureListener, AppEventListener appEventListener, VideoEventDispatcher videoDispatcher, AdImpressionListener impressionListener, RewardEventListener rewardListener, AdEventDispatcher eventDispatcher) {
        // The superclass takes its arguments in a different order from this constructor, so the
        // failure listener moves to the end and the video dispatcher comes after the impression
        // listener.
        super(openedListener, shownListener, clickListener, closedListener, leftAppListener, appEventListener, impressionListener, videoDispatcher, eventDispatcher, failureListener);
        this.rewardListener = rewardListener;
    }

    @Override
    public final void onPayload(AdPayload payload) {
        // Replaces the superclass's payload handling: the payload is passed unchanged as the
        // reward.
        this.rewardListener.onReward(payload);
    }
}
