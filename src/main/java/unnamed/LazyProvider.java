/*
 * Builds a ServiceCall from the main executor and an analytics client obtained on demand.
 */
package unnamed;

public final class LazyProvider implements InstanceProvider {
    public final ContextSupplier lazyProvider;

    public LazyProvider(Provider2 provider2) {
        this.lazyProvider = provider2;
    }

    @Override
    public final Object get() {
        // Each get call produces a new ServiceCall and fetches the client again from the supplier.
        ServiceKey e = MainExecutor.INSTANCE;
        Checks.checkNotNull(e);
        AnalyticsClient analytics = (AnalyticsClient) this.lazyProvider.get();
        return new ServiceCall(e, 4, analytics);
    }
}
