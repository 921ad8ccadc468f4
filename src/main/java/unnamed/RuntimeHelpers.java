/*
 * Thin wrappers over Kotlin's Intrinsics checks, plus a builder of inline-class descriptors whose
 * backing serializer only reports its element serializer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * Runtime checks and descriptor builders used by serializers.
 */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    /**
     * Null-safe: two nulls are equal, a null and a non-null are not, and otherwise
     * first.equals(second) decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * Descriptor of an inline class named name whose single element is written with primitive.
     */
    public static InlineClassDescriptor inlineDescriptor(KSerializer primitive, String name) {
        // The anonymous serializer only answers childSerializers and typeParametersSerializers.
        // Asking it for its descriptor, or to serialize or deserialize, throws
        // IllegalStateException.
        return new InlineClassDescriptor(name, new GeneratedSerializer() {
            @Override
            public KSerializer[] childSerializers() {
                // Returns a new one-element array on each call, holding the serializer of the
                // single element.
                return new KSerializer[] {primitive};
            }

            @Override
            public KSerializer[] typeParametersSerializers() {
                // Empty, so the descriptor gets no type-parameter serializers.
                return new KSerializer[0];
            }

            @Override
            public SerialDescriptor getDescriptor() {
                throw new IllegalStateException("unsupported");
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                throw new IllegalStateException("unsupported");
            }

            @Override
            public Object deserialize(Decoder decoder) {
                throw new IllegalStateException("unsupported");
            }
        });
    }
}
