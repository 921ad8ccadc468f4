package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/** The app the ads SDK runs in, and the executor for its background work. */
public final class AppEnvironment {
    public final Context context;
    public final Executor executor;

    public AppEnvironment(Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
    }
}
