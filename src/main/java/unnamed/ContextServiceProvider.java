/*
 * Returns a new ServiceFactory2 on each get(), built from the holder's current context and the
 * shared MainExecutor key.
 */
package unnamed;

import android.content.Context;

public final class ContextServiceProvider implements InstanceProvider {
    public final ContextSupplier contextSupplier;

    public ContextServiceProvider(ContextHolder contextHolder) {
        super();
        this.contextSupplier = contextHolder;
    }

    @Override
    public final Object get() {
        // The context is fetched on every call rather than cached, and the cast relies on the
        // constructor storing a ContextHolder.
        Context context = ((ContextHolder) this.contextSupplier).getContext();
        ServiceKey key = MainExecutor.INSTANCE;
        Checks.checkNotNull(key);
        return new ServiceFactory2(context, key, 3);
    }
}
