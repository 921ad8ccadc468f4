package unnamed;

import java.util.List;

/** A list of a message field that can be frozen and copied (protobuf-lite's ProtobufList). */
public interface GrowableList extends List {
    /** A writable copy with room for capacity elements, which must be at least the size. */
    List mutableCopyWithCapacity(int capacity);

    void makeImmutable();
}
