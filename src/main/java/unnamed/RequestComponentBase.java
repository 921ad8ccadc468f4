/*
 * Holds one request's params and adapter binding together with the root component's nine listener
 * and dispatcher providers. The providers are copied into fields at construction, so subclasses
 * read them without going through root. createAd simply hands back the binding.
 */
package unnamed;

/** The component of one ad request: the root's listener providers and the ad it builds. */
public abstract class RequestComponentBase {
    public final RootAdComponent root;
    public final AdLoadParams params;
    public final AdapterBinding binding;
    public final InstanceProvider openedListenerProvider;
    public final InstanceProvider shownListenerProvider;
    public final InstanceProvider clickListenerProvider;
    public final InstanceProvider closedListenerProvider;
    public final InstanceProvider leftAppListenerProvider;
    public final InstanceProvider impressionListenerProvider;
    public final InstanceProvider videoDispatcherProvider;
    public final InstanceProvider eventDispatcherProvider;
    public final InstanceProvider failureListenerProvider;

    public RequestComponentBase(RootAdComponent root, AdLoadParams params, AdapterBinding binding) {
        this.root = root;
        this.params = params;
        this.binding = binding;
        // The providers are read once here, so a later reassignment of root's fields is not seen
        // by this component; a null root throws NullPointerException.
        this.openedListenerProvider = root.openedListenerProvider;
        this.shownListenerProvider = root.shownListenerProvider;
        this.clickListenerProvider = root.clickListenerProvider;
        this.closedListenerProvider = root.closedListenerProvider;
        this.leftAppListenerProvider = root.leftAppListenerProvider;
        this.impressionListenerProvider = root.impressionListenerProvider;
        this.videoDispatcherProvider = root.videoDispatcherProvider;
        this.eventDispatcherProvider = root.eventDispatcherProvider;
        this.failureListenerProvider = root.failureListenerProvider;
    }

    /** The loaded ad: the adapter binding of this request. */
    public final Object createAd() {
        // No ad object is built: each call returns the same binding that was given to the
        // constructor.
        return this.binding;
    }
}
