/*
 * Turns a URL into a VIEW intent and starts it from the held context, so the system picks the app.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Map;

/** Opens an ad click URL in the browser. */
public final class ClickUrlOpener {
    public final Context context;

    public ClickUrlOpener(Context context) {
        this.context = context;
    }

    public final void open(String url, Map headers) {
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }
}
