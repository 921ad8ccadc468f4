package unnamed;

/** Base of the string-field lists (protobuf-lite's AbstractProtobufList): writes check isMutable first. */
public abstract class AbstractGuardedList extends MutableListBase implements CopyableList {
    protected AbstractGuardedList(boolean isMutable) {
        super(isMutable);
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
