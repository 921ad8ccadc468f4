package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens an ad's landing page in the browser (custom tab). */
public final class TabRenderHelper {
    public final void open(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }
}
