/*
 * Holds the root component, a reference to itself and the root's app-event listener provider, all
 * set once in the constructor.
 */
package unnamed;

/** The rewarded ad component under the root component. */
public final class RewardedAdComponent {
    public final RootAdComponent rootComponent;
    public final RewardedAdComponent selfRef;
    public final InstanceProvider appEventListenerProvider;

    public RewardedAdComponent(RootAdComponent rootComponent) {
        this.rootComponent = rootComponent;
        this.selfRef = this;
        this.appEventListenerProvider = rootComponent.appEventListenerProvider;
    }
}
