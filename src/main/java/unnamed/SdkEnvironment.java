/*
 * Holds one shared SDK version number and turns it into a JSON object, together with the host
 * app's package name and the device's OS release and API level.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** The ads SDK's version and the device it runs on, as sent with its configuration. */
public final class SdkEnvironment {
    public static final SdkEnvironment INSTANCE = new SdkEnvironment(242402000);

    public final int sdkVersion;

    public SdkEnvironment(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public static SdkEnvironment get() {
        return INSTANCE;
    }

    /**
     * A JSONException is only logged, and the object filled so far is still returned, so callers
     * never get null.
     */
    public static JSONObject loadJson(Context context, SdkEnvironment environment) {
        JSONObject json = new JSONObject();
        try {
            json.put("sdk_version", environment.sdkVersion);
            json.put("app_id", context.getPackageName());
            json.put("os_version", Build.VERSION.RELEASE);
            json.put("api_level", Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            AdLog.error("Unable to build the SDK environment.", e);
        }
        return json;
    }
}
