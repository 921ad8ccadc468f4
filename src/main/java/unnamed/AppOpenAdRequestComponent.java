/*
 * Passes the root, the load params and the module's binding to RequestComponentBase, and keeps the
 * app-open component and index module for this request.
 */
package unnamed;

/** The component of one app-open ad request. */
public final class AppOpenAdRequestComponent extends RequestComponentBase {
    public final AppOpenAdComponent adComponent;
    public final IndexModule indexModule;

    public AppOpenAdRequestComponent(RootAdComponent root, AppOpenAdComponent adComponent, AdLoadParams params, BindingModule module, IndexModule indexModule) {
        super(root, params, module.binding);
        this.adComponent = adComponent;
        this.indexModule = indexModule;
    }
}
