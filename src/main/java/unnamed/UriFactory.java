package unnamed;

import android.net.Uri;

/**
 * Builds the content URIs of the phenotype flag provider.
 */
public final class UriFactory {
    private UriFactory() {
    }

    public static Uri forPackage(String packageName) {
        return Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(packageName));
    }
}
