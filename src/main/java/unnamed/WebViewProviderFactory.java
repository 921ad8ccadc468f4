/*
 * Supplier that builds a new WebViewProviderImpl on each get(). It uses the context from the
 * injected supplier and the shared MainExecutor instance, which is first checked to be non-null.
 */
package unnamed;

import android.content.Context;

public final class WebViewProviderFactory implements Supplier {
    public final ContextSupplier contextSupplier;
    public WebViewProviderFactory(ContextSupplier contextSupplier){
        this.contextSupplier = contextSupplier;
    }
    @Override
    public final Object get(){
        Context context = (Context)this.contextSupplier.get();
        ServiceKey mainExecutor = MainExecutor.INSTANCE;
        Checks.checkNotNull(mainExecutor);
        return new WebViewProviderImpl(context, mainExecutor, 0);
    }
}
