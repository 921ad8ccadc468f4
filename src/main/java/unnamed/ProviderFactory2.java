/*
 * Supplies one of two values depending on variant, building a new result on each get call. Variant
 * 0 collects a Set from the source module for the ListenerContext the provider yields and passes
 * it through Checks.checkNotNull. Any other variant wraps the module's delegate in a
 * HandlerAdapter, paired with the provider's Executor, as a ListenerEntry.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.Executor;

public final class ProviderFactory2
implements ValueProvider {
    public final int variant;
    public final SourceModule source;
    public final ContextSupplier provider;

    public ProviderFactory2(final SourceModule source, final Provider2 provider, final int variant) {
        this.variant = variant;
        this.source = source;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (variant) {
            case 0: {
                ListenerContext listenerContext = (ListenerContext) this.provider.get();
                Set set = this.source.collect(listenerContext);
                Checks.checkNotNull(set);
                return set;
            }
            default: {
                Executor executor = (Executor) this.provider.get();
                return new ListenerEntry(new HandlerAdapter(1, this.source.delegate), executor);
            }
        }
    }
}
