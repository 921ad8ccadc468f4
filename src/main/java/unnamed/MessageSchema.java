/*
 * Operations a schema performs on a message object: write it through a VariantHolder, merge it
 * from another message or a CodedInput, freeze, check, compare, hash, create and size it.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema {
    void writeTo(Object message, VariantHolder writer) throws IOException;

    void mergeFrom(Object message, Object other);

    void mergeFrom(Object message, CodedInput reader, ExtensionLookup extensions) throws IOException;

    void makeImmutable(Object message);

    boolean isInitialized(Object message);

    boolean isEqual(Object message, Object other);

    int computeHashCode(Object message);

    Object newInstance();

    int getSerializedSize(Object message);
}
