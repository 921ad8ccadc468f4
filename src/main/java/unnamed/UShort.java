package unnamed;

/**
 * An unsigned 16-bit value boxed as an object.
 */
public final class UShort {
    public final short data;

    public UShort(short data) {
        this.data = data;
    }
}
