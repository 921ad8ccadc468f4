package unnamed;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.zzcfb;

/** The web view an ad is rendered in. */
public final class AdWebView extends WebView implements zzcfb {
    public AdWebView(Context context) {
        super(context);
    }
}
