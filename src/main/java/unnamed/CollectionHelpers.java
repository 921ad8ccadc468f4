package unnamed;

import java.util.Collection;

/**
 * Collection helpers.
 */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** The size of iterable when it is a collection, else fallback. */
    public static int collectionSize(Iterable iterable, int fallback) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : fallback;
    }
}
