package unnamed;

import android.content.Context;
import android.webkit.WebView;

/** The JavaScript bridge of an ad web view: records clicks and runs scripts in the view. */
public final class Bridge {
    public final Context context;
    public final WebView webView;
    public final SignalSource signals;
    public final ClickHelper clickHelper;
    public final ClickUrlOpener clickHandler;

    public Bridge(Context context, WebView webView, SignalSource signals, ClickHelper clickHelper, ClickUrlOpener clickHandler) {
        this.context = context;
        this.webView = webView;
        this.signals = signals;
        this.clickHelper = clickHelper;
        this.clickHandler = clickHandler;
    }
}
