package unnamed;

/** The ads SDK's root component: the providers of each listener an ad reports to. */
public final class RootAdComponent {
    public InstanceProvider openedListenerProvider;
    public InstanceProvider shownListenerProvider;
    public InstanceProvider clickListenerProvider;
    public InstanceProvider closedListenerProvider;
    public InstanceProvider leftAppListenerProvider;
    public InstanceProvider appEventListenerProvider;
    public InstanceProvider impressionListenerProvider;
    public InstanceProvider videoDispatcherProvider;
    public InstanceProvider eventDispatcherProvider;
    public InstanceProvider failureListenerProvider;
    public InstanceProvider rewardListenerProvider;
}
