/*
 * Supplier that reads the value held in a LazyRef, casts it to CachedValue and passes it through
 * Checks.checkNotNull before returning it.
 */
package unnamed;

public final class CachedValueSupplier implements Supplier {
    public final LazyRef source;

    public CachedValueSupplier(LazyRef jsonBuilder) {
        this.source = jsonBuilder;
    }

    /**
     * Typed twin of get(); both read source.value on every call, so nothing is stored here.
     */
    public final CachedValue getValue() {
        CachedValue cachedValue = (CachedValue) this.source.value;
        Checks.checkNotNull(cachedValue);
        return cachedValue;
    }

    @Override
    public final Object get() {
        CachedValue cachedValue = (CachedValue) this.source.value;
        Checks.checkNotNull(cachedValue);
        return cachedValue;
    }
}
