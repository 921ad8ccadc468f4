/*
 * Supplier that, on each get, takes a Payload from the provider and wraps it in a new Envelope
 * tagged with the constant 4.
 */
package unnamed;

public final class ProviderWrapper implements Supplier {
    public final ContextSupplier provider;
    public ProviderWrapper(Provider2 provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new Envelope(4, (Payload) provider.get());
    }
}
