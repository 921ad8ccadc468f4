/*
 * Hands out one AtomicReference per string key and creates it on the first request. Locking on the
 * instance means two callers asking for the same key get the same reference.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class KeyedReferenceCache {
    public final HashMap references;
    public static final SharedToken SHARED_LOCK;

    static {
        SHARED_LOCK = new SharedToken(1);
    }

    // Every kind uses the same kind of backing map.
    public KeyedReferenceCache(int kind) {
        this.references = new HashMap();
    }

    public AtomicReference getReference(String key) {
        synchronized (this) {
            if (!this.references.containsKey(key)) {
                this.references.put(key, new AtomicReference());
            }
            return (AtomicReference) this.references.get(key);
        }
    }
}
