package unnamed;

import android.content.Context;

/** Provides ad web views for a context, on the given executor; kind picks its role. */
public final class WebViewProviderImpl {
    public final Context context;
    public final ServiceKey executor;
    public final int kind;

    public WebViewProviderImpl(Context context, ServiceKey executor, int kind) {
        this.context = context;
        this.executor = executor;
        this.kind = kind;
    }
}
