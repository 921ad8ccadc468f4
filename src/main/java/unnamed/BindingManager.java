package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.stats.ConnectionTracker;

/**
 * Shared state of the service bindings: the lock they change under, the handler that carries bind
 * time-outs, and the tracker that binds and unbinds.
 */
public final class BindingManager {
    public final Object lock = new Object();
    public final Context context;
    public final Handler handler;
    public final ConnectionTracker connectionTracker = ConnectionTracker.getInstance();
    public final long bindTimeoutMillis = 5000L;

    public BindingManager(Context context, Looper looper) {
        this.context = context.getApplicationContext();
        this.handler = new Handler(looper);
    }
}
