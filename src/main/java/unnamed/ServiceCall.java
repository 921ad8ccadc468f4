package unnamed;

/** A call made to an analytics client on the given executor; kind picks which. */
public final class ServiceCall {
    public final ServiceKey executor;
    public final int kind;
    public final AnalyticsClient client;

    public ServiceCall(ServiceKey executor, int kind, AnalyticsClient client) {
        this.executor = executor;
        this.kind = kind;
        this.client = client;
    }
}
