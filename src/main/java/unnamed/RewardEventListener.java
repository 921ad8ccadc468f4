package unnamed;

/** Told when the user earned the reward of a rewarded ad. */
public interface RewardEventListener {
    void onReward(AdPayload reward);
}
