package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

/**
 * Resources in use, held weakly by key. When one is collected its reference arrives on
 * referenceQueue and cleanup forgets it.
 */
public final class ActiveResourceTracker {
    public final ReferenceQueue referenceQueue = new ReferenceQueue();
    public final HashMap<Object, ResourceWeakReference> active = new HashMap<>();

    public synchronized void cleanup(ResourceWeakReference ref) {
        if (this.active.get(ref.key) == ref) {
            this.active.remove(ref.key);
        }
    }
}
