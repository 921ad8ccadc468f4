/*
 * Records which app id and ad unit pairs have been registered, each pair kept as one joined string
 * in a set.
 */
package unnamed;

import android.content.Context;

import java.util.HashSet;

/** The ad units already registered for each app id. */
public final class ObjectCache {
    /**
     * Keys have the form appId/adUnitId, and registering the same pair twice leaves a single
     * entry.
     */
    public final HashSet registered = new HashSet();

    public final synchronized boolean isRegistered(Context context, String appId, String adUnitId) {
        return this.registered.contains(appId + "/" + adUnitId);
    }

    public final synchronized void register(Context context, String appId, String adUnitId) {
        this.registered.add(appId + "/" + adUnitId);
    }
}
