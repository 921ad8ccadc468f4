package unnamed;

import java.util.AbstractList;

/** Base of the ProtoList lists: frozen once the message holding them is built. */
public abstract class FrozenFlag extends AbstractList implements ProtoList {
    public boolean frozen;

    protected FrozenFlag(boolean frozen) {
        this.frozen = frozen;
    }

    public final void ensureNotFrozen() {
        if (this.frozen) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void makeImmutable() {
        this.frozen = true;
    }
}
