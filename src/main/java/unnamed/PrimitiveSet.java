package unnamed;

import java.util.List;

/** The entries of a keyset that primitives are made for (Tink's PrimitiveSet). */
public final class PrimitiveSet {
    public final List entries;

    public PrimitiveSet(List entries) {
        this.entries = entries;
    }
}
