/*
 * Keeps only the context from its many constructor arguments, and each get() builds a new
 * AdWebView on that context, so no web view is shared between calls.
 */
package unnamed;

import android.content.Context;

/** Builds the web view an ad renders in. */
public final class WebViewFactoryImpl {
    public final Context context;

    public WebViewFactoryImpl(Object size, WebViewConfig webViewConfig, Object image, Context context, String name, SignalSource signalSource, VersionInfo versionInfo, MetricsTracker metricsTracker, ConsentProvider consentProvider, ActivityTracker activityTracker, AdConfiguration adConfiguration, AdResponse adResponse, AdTransaction transaction, boolean firstFlag, boolean secondFlag) {
        this.context = context;
    }

    public final Object get() {
        return new AdWebView(this.context);
    }
}
