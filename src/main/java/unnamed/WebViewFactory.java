package unnamed;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/**
 * The WebView package's support-library factory: per-WebView providers, the features it
 * supports, and its static calls.
 */
public interface WebViewFactory {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    String[] getSupportedFeatures2();

    StaticsBoundaryInterface getStatics();
}
