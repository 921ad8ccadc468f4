/*
 * Gives FieldList lists one mutability flag: writers call ensureIsMutable, which throws
 * UnsupportedOperationException once makeImmutable has cleared the flag.
 */
package unnamed;

import java.util.AbstractList;

/** Base of the FieldList lists (protobuf-lite's AbstractProtobufList): writable until frozen. */
public abstract class AbstractProtoList extends AbstractList implements FieldList {
    /**
     * The code shown never sets this back to true once it is false.
     */
    public boolean isMutable;

    protected AbstractProtoList(boolean isMutable) {
        this.isMutable = isMutable;
    }

    public final void ensureIsMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void makeImmutable() {
        this.isMutable = false;
    }
}
