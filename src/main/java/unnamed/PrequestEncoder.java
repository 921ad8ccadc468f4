/*
 * Encodes a PrequestContext as one field named "prequest", read from the PrequestContextImpl it is
 * cast to; INSTANCE is the shared encoder.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encoder for {@link PrequestContext}.
 */
public final class PrequestEncoder implements ObjectEncoder<PrequestContext> {
    public static final PrequestEncoder INSTANCE = new PrequestEncoder();

    public static final FieldDescriptor PREQUEST_DESCRIPTOR = FieldDescriptor.of("prequest");

    @Override
    public final void encode(PrequestContext value, ObjectEncoderContext objectEncoderContext) throws IOException {
        // Any other PrequestContext implementation fails this cast with ClassCastException.
        objectEncoderContext.add(PREQUEST_DESCRIPTOR, ((PrequestContextImpl) value).prequest);
    }
}
