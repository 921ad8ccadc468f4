package unnamed;

/**
 * A reward earned from a rewarded ad.
 */
public final class RewardEvent {
    /** The RewardItemProxy of the reward, or null when there is none. */
    public final Object rewardItem;

    public RewardEvent(Object rewardItem) {
        this.rewardItem = rewardItem;
    }
}
