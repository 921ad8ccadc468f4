package unnamed;

import android.os.Bundle;

import java.util.HashSet;

/** Collects an ad request: the test device ids, and the network extras per adapter class name. */
public final class AdRequestBuilder {
    public final HashSet deviceIds = new HashSet();
    public final Bundle networkExtras = new Bundle();
}
