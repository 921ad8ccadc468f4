package unnamed;

import android.util.Log;

/** Log of the bundled Open Measurement SDK. */
public final class SdkLog {
    private SdkLog() {
    }

    public static void error(String message, Throwable throwable) {
        Log.e("OMIDLIB", message, throwable);
    }
}
