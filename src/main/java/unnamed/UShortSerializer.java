/*
 * Serializes UShort values as an inline class over a short. serialize reads the raw 16-bit data
 * and writes it through the inline encoder for the shared descriptor; deserialize reads a short
 * the same way and wraps it.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ShortSerializer;

public final class UShortSerializer implements KSerializer {
    public static final UShortSerializer INSTANCE = new UShortSerializer();
    public static final InlineClassDescriptor descriptor = KotlinSupport.inlinePrimitiveDescriptor(ShortSerializer.INSTANCE, "kotlin.UShort");

    @Override
    public final Object deserialize(Decoder decoder) {
        KotlinSupport.checkNotNullParameter(decoder, "decoder");
        // The bits carry over unchanged, so values above 32767 travel as negative shorts: a data
        // value of -1 encodes as -1 and decodes back to the same UShort.
        short value = decoder.decodeInline(descriptor).decodeShort();
        return new UShort(value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast runs before the encoder null check, so a value of the wrong type fails with a
        // ClassCastException first.
        short data = ((UShort) value).data;
        KotlinSupport.checkNotNullParameter(encoder, "encoder");
        encoder.encodeInline(descriptor).encodeShort(data);
    }
}
