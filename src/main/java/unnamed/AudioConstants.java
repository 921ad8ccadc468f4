package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * Platform helpers of the media player.
 */
public final class AudioConstants {
    /** The device's API level. */
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private AudioConstants() {
    }

    /** Null-safe equality. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Reads from the context how many frames a video decoder may hold pending: 1 for apps
     * targeting API 29 or later on such devices, else 5.
     */
    public static int init(Context context) {
        if (sdkInt >= 29 && context.getApplicationInfo().targetSdkVersion >= 29) {
            return 1;
        }
        return 5;
    }
}
