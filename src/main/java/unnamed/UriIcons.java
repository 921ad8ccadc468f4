/*
 * Creates an adaptive-bitmap Icon from a content Uri using the platform Icon factory.
 */
package unnamed;

import android.graphics.drawable.Icon;
import android.net.Uri;

public abstract class UriIcons {
    public static Icon createAdaptiveIcon(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }
}
