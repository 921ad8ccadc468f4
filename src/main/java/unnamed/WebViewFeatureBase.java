package unnamed;

import androidx.webkit.internal.WebViewGlueCommunicator;

import java.util.Arrays;

/**
 * A WebView feature known by a public name and by the name the WebView package reports it under.
 * It is enabled when the framework supports it or the installed WebView reports it.
 */
public abstract class WebViewFeatureBase {
    public final String publicName;
    public final String internalName;

    public WebViewFeatureBase(String publicName, String internalName) {
        this.publicName = publicName;
        this.internalName = internalName;
    }

    /** Whether the framework itself supports the feature. */
    public abstract boolean isSupported();

    public boolean isEnabled() {
        return isSupported()
                || Arrays.asList(WebViewGlueCommunicator.getFactory().getWebViewFeatures()).contains(this.internalName);
    }
}
