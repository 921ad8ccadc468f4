package unnamed;

/** The component of one rewarded ad request; adds the reward listener. */
public final class RewardedAdRequestComponent extends RequestComponentBase {
    public final RewardedAdComponent adComponent;
    public final InstanceProvider rewardListenerProvider;

    public RewardedAdRequestComponent(RootAdComponent root, RewardedAdComponent adComponent, AdLoadParams params, RewardedBindingModule module) {
        super(root, params, module.binding);
        this.adComponent = adComponent;
        this.rewardListenerProvider = root.rewardListenerProvider;
    }
}
