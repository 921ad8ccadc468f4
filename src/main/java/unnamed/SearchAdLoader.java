package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.util.concurrent.Future;

/**
 * Loads a search ad into a web view: the URL is built from queryParams, with the signals of the
 * encoder once signalEncoderFuture delivers it.
 */
public final class SearchAdLoader {
    public final Context context;
    public final WebView webView;
    public final SignedParamsBuilder queryParams;
    public final Future signalEncoderFuture;
    public final String baseUrl;
    public SignalEncoder signalEncoder;

    public SearchAdLoader(Context context, WebView webView, SignedParamsBuilder queryParams, Future signalEncoderFuture, String baseUrl) {
        this.context = context;
        this.webView = webView;
        this.queryParams = queryParams;
        this.signalEncoderFuture = signalEncoderFuture;
        this.baseUrl = baseUrl;
    }

    public final String getBaseUrl() {
        return this.baseUrl;
    }
}
