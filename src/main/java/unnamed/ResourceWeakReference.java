package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A weak reference to an active resource, remembering the key it is held under.
 */
public final class ResourceWeakReference extends WeakReference {
    public final Object key;

    public ResourceWeakReference(Object key, Object resource, ReferenceQueue queue) {
        super(resource, queue);
        this.key = key;
    }
}
