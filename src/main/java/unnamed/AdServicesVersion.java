package unnamed;

import android.os.ext.SdkExtensions;

/**
 * The AdServices extension level of the device.
 */
public final class AdServicesVersion {
    public static final AdServicesVersion INSTANCE = new AdServicesVersion();

    /** The extension version of AdServices; needs API 30. */
    public final int get() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
}
