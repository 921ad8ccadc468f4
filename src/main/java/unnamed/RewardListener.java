package unnamed;

/**
 * Told when the user has earned the reward of a rewarded ad.
 */
public interface RewardListener {
    void onRewarded(RewardEvent event);
}
