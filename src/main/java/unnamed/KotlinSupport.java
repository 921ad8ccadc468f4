package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

/**
 * Runtime checks and descriptor builders used by the unsigned serializers.
 */
public final class KotlinSupport {
    private KotlinSupport() {
    }

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Descriptor of an inline class named name that wraps one primitive. */
    public static InlineClassDescriptor inlinePrimitiveDescriptor(KSerializer primitive, String name) {
        return RuntimeHelpers.inlineDescriptor(primitive, name);
    }
}
