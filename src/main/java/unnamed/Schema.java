package unnamed;

import java.io.IOException;

/** What the runtime does to the messages of one class (protobuf-lite's Schema). */
public interface Schema {
    void mergeFrom(Object message, Object other);

    void mergeFrom(Object message, CodedInput input, ExtensionRegistry registry) throws IOException;

    void parseFrom(Object message, byte[] data, int position, int limit, ExtensionRegistry registry) throws IOException;

    void makeImmutable(Object message);

    boolean isInitialized(Object message);
}
