/*
 * Encodes an ExternalPRequestContext for Firebase encoders by writing its single
 * originAssociatedProductId field. The static initializer creates the shared INSTANCE and its
 * field descriptor once. encode casts both arguments and adds the Integer under that descriptor,
 * passing it as is.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class OriginAssociatedProductIdEncoder implements ObjectEncoder {
    public static final OriginAssociatedProductIdEncoder INSTANCE;
    public static final FieldDescriptor ORIGIN_ASSOCIATED_PRODUCT_ID_DESCRIPTOR;

    static {
        INSTANCE = new OriginAssociatedProductIdEncoder();
        // The descriptor's name is the key under which the value appears in the encoded output.
        ORIGIN_ASSOCIATED_PRODUCT_ID_DESCRIPTOR = FieldDescriptor.of("originAssociatedProductId");
    }

    @Override  // com.google.firebase.encoders.Encoder
    public void encode(Object object, Object context) throws IOException {
        // The object must be an ExternalPRequestContext, or the cast throws
        // ClassCastException.
        Integer productId = ((ExternalPRequestContext)object).originAssociatedProductId;
        ((ObjectEncoderContext)context).add(OriginAssociatedProductIdEncoder.ORIGIN_ASSOCIATED_PRODUCT_ID_DESCRIPTOR, productId);
    }
}
