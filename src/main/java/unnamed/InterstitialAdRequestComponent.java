package unnamed;

/** The component of one interstitial ad request. */
public final class InterstitialAdRequestComponent extends RequestComponentBase {
    public InterstitialAdRequestComponent(RootAdComponent root, AdLoadParams params, BindingModule module) {
        super(root, params, module.binding);
    }
}
