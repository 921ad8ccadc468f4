package unnamed;

import android.content.Context;

/** A context-bound service of the ads SDK, run on the given executor; kind picks which service. */
public final class ServiceFactory2 {
    public final Context context;
    public final ServiceKey executor;
    public final int kind;

    public ServiceFactory2(ServiceKey executor, Context context, int kind) {
        this.context = context;
        this.executor = executor;
        this.kind = kind;
    }

    public ServiceFactory2(Context context, ServiceKey executor, int kind) {
        this(executor, context, kind);
    }
}
