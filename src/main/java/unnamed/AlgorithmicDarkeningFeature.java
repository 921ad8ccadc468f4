/*
 * Reports whether the algorithmic-darkening WebView feature is supported and enabled. isSupported
 * depends only on the SDK level. isEnabled starts from the base class answer and, below SDK 29,
 * also requires the current WebView package's leading version number to be at least 105.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlgorithmicDarkeningFeature extends WebViewFeatureBase {

    /**
     * \A anchors the match at the start of the input, so find() succeeds only when the version
     * name begins with digits.
     */
    public final Pattern versionPattern = Pattern.compile("\\A\\d+");

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
    }

    @Override
    public final boolean isSupported() {
        return Build.VERSION.SDK_INT >= 33;
    }

    @Override
    public final boolean isEnabled() {

        boolean ret = super.isEnabled();
        if (ret && Build.VERSION.SDK_INT < 29) {
            return checkWebViewVersion();
        }
        return ret;
    }

    private boolean checkWebViewVersion() {
        PackageInfo i = android.webkit.WebView.getCurrentWebViewPackage();
        // With no current WebView package the feature counts as disabled.
        if (i == null) {
            return false;
        }
        Matcher matcher = this.versionPattern.matcher(i.versionName);
        // Only the leading digits are parsed: a name starting "104." fails and one starting "105."
        // passes.
        return matcher.find() &&
                Integer.parseInt(
                        i.versionName.substring(
                                matcher.start(), matcher.end())) >= 105;
    }
}
