/*
 * Hands out the one RequestParameters given at construction, and get returns that same object
 * through ContextSupplier.
 */
package unnamed;

/** Supplies the parameters of an ad request session. */
public final class ParametersModule implements ContextSupplier {
    public final RequestParameters parameters;

    public ParametersModule(RequestParameters parameters) {
        this.parameters = parameters;
    }

    public final RequestParameters provide() {
        return this.parameters;
    }

    @Override
    public final Object get() {
        return provide();
    }
}
