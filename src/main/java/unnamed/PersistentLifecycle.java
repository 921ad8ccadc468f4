package unnamed;

import android.content.Context;

/** An id kept in the app's preferences under idKey, with its creation time under timeKey. */
public class PersistentLifecycle {
    public final Context context;
    public final String idKey;
    public final String timeKey;
    public final String name;

    public PersistentLifecycle(Context context, String idKey, String timeKey, String name) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.idKey = idKey;
        this.timeKey = timeKey;
        this.name = name;
    }
}
