package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.WindowManager;
import android.webkit.CookieManager;

/** View and web helpers of the ads SDK. */
public final class AdUtils {
    private AdUtils() {
    }

    /** The web cookie manager, or null when the device has no usable WebView. */
    public static CookieManager getCookieManager() {
        try {
            return CookieManager.getInstance();
        } catch (Throwable t) {
            AdLog.error("Failed to obtain CookieManager.", t);
            return null;
        }
    }

    /** Whether the ad policy validator overlay is on for this app. */
    public static boolean isPolicyValidatorEnabled(Context context, OverlaySettings.PolicyConfig policyConfig) {
        return policyConfig != null && policyConfig.enabled;
    }

    /** Window parameters of the policy validator overlay: a full-width panel that takes no touches. */
    public static WindowManager.LayoutParams createOverlayParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(-1, -1, WindowManager.LayoutParams.TYPE_APPLICATION_PANEL, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = android.view.Gravity.TOP;
        return params;
    }
}
