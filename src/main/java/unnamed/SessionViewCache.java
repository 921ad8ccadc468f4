/*
 * Buckets of views and ids filled during one viewability pass; prepared tells whether they hold
 * the current pass's data.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

/** What one viewability pass found; emptied at the end of each pass. */
public final class SessionViewCache {
    public final HashMap obstructionViews = new HashMap();
    public final HashMap adViews = new HashMap();
    public final HashSet rootViews = new HashSet();
    public final HashMap hiddenViews = new HashMap();
    public final HashMap hiddenReasons = new HashMap();
    public final HashSet visibleIds = new HashSet();
    public final HashSet hiddenIds = new HashSet();
    /**
     * Weak keys let cached views be garbage-collected without this cache keeping them alive.
     */
    public final WeakHashMap focusCache = new WeakHashMap();
    public boolean prepared;
}
