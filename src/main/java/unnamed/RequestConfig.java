package unnamed;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** The defaults of the ads SDK's reports, and the last value read of a watched preference. */
public final class RequestConfig {
    public final SharedPreferences preferences;
    public final Map defaultParams = new HashMap();
    public final AtomicReference latestValue = new AtomicReference();

    public RequestConfig(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
