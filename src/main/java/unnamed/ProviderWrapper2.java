/*
 * Provider that forwards to another provider and turns a null result into a NullPointerException.
 * The context constructor wires a chain of memoized factories and wraps the last one in a nested
 * ProviderWrapper2, so the outer provider's get calls through the inner one's null check.
 */
package unnamed;

public final class ProviderWrapper2 implements Provider3 {
    public final Provider3 provider;

    public ProviderWrapper2(Provider3 provider) {
        this.provider = provider;
    }

    public ProviderWrapper2(ApplicationContext context) {
        ModuleFactory factory = new ModuleFactory(context);
        // second takes first, and fourth takes second and third, so the providers must be built in
        // this order.
        Provider3 first = DoubleCheck.memoize(new ProviderFactory(factory, 1));
        Provider3 second = DoubleCheck.memoize(new AdSession(factory, 24, first));
        Provider3 third = DoubleCheck.memoize(new ProviderFactory(factory, 0));
        Provider3 fourth = DoubleCheck.memoize(new DependencyProvider(second, third, factory, 9));
        this.provider = DoubleCheck.memoize(new ProviderWrapper2(fourth));
    }


    @Override
    public Object get() {
        ProvidedValue value = (ProvidedValue) provider.get();
        if (value != null) {
            return value;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
