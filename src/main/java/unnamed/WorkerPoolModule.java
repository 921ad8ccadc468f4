/*
 * Holds one executor key and returns it from both provide() and get(), so every caller receives
 * that same ServiceKey.
 */
package unnamed;

/** Supplies the ads SDK's background executor. */
public final class WorkerPoolModule implements ContextSupplier {
    public final ServiceKey executor;

    public WorkerPoolModule(ServiceKey executor) {
        this.executor = executor;
    }

    public final ServiceKey provide() {
        return this.executor;
    }

    @Override
    public final Object get() {
        return provide();
    }
}
