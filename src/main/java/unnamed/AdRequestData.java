package unnamed;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

/** An ad request as the app made it: its test device ids and network extras. */
public final class AdRequestData {
    public final Set deviceIds;
    public final Bundle networkExtras;

    public AdRequestData(AdRequestBuilder builder) {
        this.deviceIds = new HashSet(builder.deviceIds);
        this.networkExtras = new Bundle(builder.networkExtras);
    }
}
