/*
 * Kotlin property reference to Bounds.top, whose getter signature getTop()J returns a long. get
 * reads the value from the receiver through Bounds.topOf.
 */
package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class TopPropertyReference extends PropertyReference1Impl {
    /**
     * NO_RECEIVER makes the reference unbound, so get must be passed a Bounds.
     */
    public static final TopPropertyReference TOP_PROPERTY = new TopPropertyReference(CallableReference.NO_RECEIVER, Bounds.class, "top", "getTop()J", 0);

    @Override
    public final Object get(Object receiver) {
        return Bounds.topOf((Bounds)receiver);
    }

    public TopPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
