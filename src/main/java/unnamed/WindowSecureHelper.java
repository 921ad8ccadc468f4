package unnamed;

import android.os.Build;
import android.view.WindowManager;

/**
 * Window attribute helper for the blurred dialogs and panels: from Android 12 (API 31) it sets
 * the blur radius used with FLAG_BLUR_BEHIND. Earlier versions are left unchanged.
 */
public final class WindowSecureHelper {
    /** Blur radius in pixels for what shows behind the window. */
    public static final int BLUR_BEHIND_RADIUS = 30;

    private WindowSecureHelper() {
    }

    public static void applyLayoutFlags(WindowManager.LayoutParams params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            params.setBlurBehindRadius(BLUR_BEHIND_RADIUS);
        }
    }
}
