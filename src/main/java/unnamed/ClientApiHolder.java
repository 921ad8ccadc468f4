package unnamed;

import android.content.Context;

/** Holds the local ad loader of the ads SDK. */
public final class ClientApiHolder {
    public final Object adLoaderHolder;

    public ClientApiHolder(Object adLoaderHolder) {
        this.adLoaderHolder = adLoaderHolder;
    }

    /** Records that the given ad format falls back to its placeholder object. */
    public static void checkPermission(Context context, String format) {
        AdLog.debug("No ad service for " + format + " ads in " + context.getPackageName() + ": using the fallback.");
    }
}
