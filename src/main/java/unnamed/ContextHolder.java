package unnamed;

import android.content.Context;

/** Provides the context the ads SDK's graph was built with. */
public final class ContextHolder implements ContextSupplier {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public final Object get() {
        return this.context;
    }
}
