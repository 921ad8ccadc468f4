/*
 * Keeps the root component, a reference to itself, and the root's app-event listener provider,
 * which is read once in the constructor.
 */
package unnamed;

/** The app-open ad component under the root component. */
public final class AppOpenAdComponent {
    public final RootAdComponent rootComponent;
    public final AppOpenAdComponent selfRef;
    public final InstanceProvider appEventListenerProvider;

    public AppOpenAdComponent(RootAdComponent rootComponent) {
        this.rootComponent = rootComponent;
        this.selfRef = this;
        this.appEventListenerProvider = rootComponent.appEventListenerProvider;
    }
}
