package unnamed;

/**
 * A growable buffer of primitive values that decoders fill.
 */
public abstract class PrimitiveBuffer {
    /** How many values are held. */
    public abstract int getSize();

    /** A copy of the values held, at exactly their number. */
    public abstract Object snapshot();

    /** Makes room for at least capacity values. */
    public abstract void ensureCapacity(int capacity);
}
