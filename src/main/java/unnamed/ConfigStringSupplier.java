/*
 * Supplier that fetches the Config from its source on every get() and returns its data.value
 * string after a non-null check.
 */
package unnamed;

public final class ConfigStringSupplier implements Supplier {
    public final ContextSupplier source;

    public ConfigStringSupplier(Provider2 provider2) {
        this.source = provider2;
    }

    @Override
    public final Object get() {
        String value = ((Config) this.source.get()).data.value;
        Checks.checkNotNull(value);
        return value;
    }
}
