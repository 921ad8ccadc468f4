package unnamed;

/** Builds the component of each interstitial ad request under the root component. */
public final class InterstitialAdComponentFactory {
    public final RootAdComponent root;

    public InterstitialAdComponentFactory(RootAdComponent root) {
        this.root = root;
    }

    public final InterstitialAdRequestComponent create(AdLoadParams params, BindingModule module) {
        return new InterstitialAdRequestComponent(this.root, params, module);
    }
}
