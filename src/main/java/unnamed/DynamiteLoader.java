package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/** Loads the ads SDK's remote (dynamite) module from Google Play services. */
public final class DynamiteLoader {
    private DynamiteLoader() {
    }

    public static DynamiteModule forContext(Context context) throws DynamiteModule.LoadingException {
        return DynamiteModule.load(context, DynamiteModule.PREFER_REMOTE, "com.google.android.gms.ads.dynamite");
    }
}
