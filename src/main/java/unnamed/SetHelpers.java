package unnamed;

import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * Set helpers.
 */
public final class SetHelpers {
    private SetHelpers() {
    }

    /** A read-only set of the elements of iterable, in their order. */
    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
