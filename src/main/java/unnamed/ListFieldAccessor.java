package unnamed;

import java.util.List;

/** Handles the list fields of a message at raw field offsets (protobuf-lite's ListFieldSchema). */
public abstract class ListFieldAccessor {
    public abstract void makeImmutable(long offset, Object message);

    public abstract void mergeLists(long offset, Object message, Object other);

    public abstract List getMutableList(long offset, Object message);
}
