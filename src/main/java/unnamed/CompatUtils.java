/*
 * Static wrappers over newer platform calls: reading the SDK extension version for code 1000000,
 * listing process exit reasons with a null package and zero pid and limit, and letting a window
 * draw edge to edge.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.ext.SdkExtensions;
import android.view.Window;

import java.util.List;

public abstract class CompatUtils {

    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static List getProcessExitReasons(ActivityManager am) {
        return am.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void disableDecorFitsSystemWindows(Window window) {
        window.setDecorFitsSystemWindows(false);
    }
}
