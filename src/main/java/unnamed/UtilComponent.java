package unnamed;

import android.os.Bundle;

import java.util.List;

/**
 * Helpers for event data.
 */
public final class UtilComponent {
    /**
     * Copies the parameters of an event into a new Bundle; with a list of allowed names, only those
     * are kept. A null Bundle gives an empty one.
     */
    public final Bundle buildEventParams(String eventName, Bundle params, List allowedNames, boolean fromApp) {
        Bundle result = params == null ? new Bundle() : new Bundle(params);
        if (params != null && allowedNames != null) {
            for (String name : params.keySet()) {
                if (!allowedNames.contains(name)) {
                    result.remove(name);
                }
            }
        }
        return result;
    }
}
