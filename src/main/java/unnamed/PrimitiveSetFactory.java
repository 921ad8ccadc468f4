package unnamed;

import java.util.List;

/** Makes the PrimitiveSet of a keyset's keys. */
public final class PrimitiveSetFactory {
    private PrimitiveSetFactory() {
    }

    public static PrimitiveSet create(List keys) {
        return new PrimitiveSet(keys);
    }
}
