package unnamed;

import java.util.AbstractList;

/** A list that can be written until isMutable is cleared. */
public abstract class MutableListBase extends AbstractList {
    public boolean isMutable;

    protected MutableListBase(boolean isMutable) {
        this.isMutable = isMutable;
    }
}
