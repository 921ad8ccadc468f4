/*
 * Builds a new ServiceFactory2 on each create call from the MainExecutor key, the holder's current
 * Context and the constant 8.
 */
package unnamed;

import android.content.Context;

public final class AppContextFactory implements InstanceSupplier {
    public final ContextSupplier contextSupplier;

    public AppContextFactory(ContextHolder contextHolder) {
        this.contextSupplier = contextHolder;
    }

    @Override // unnamed.InstanceSupplier
    public final Object create() {
        ServiceKey serviceKey = MainExecutor.INSTANCE;
        Checks.checkNotNull(serviceKey);
        // This cast holds because the constructor only accepts a ContextHolder.
        Context context = ((ContextHolder) this.contextSupplier).getContext();
        return new ServiceFactory2(serviceKey, context, 8);
    }
}
