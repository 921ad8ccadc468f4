package unnamed;

/**
 * An array of unsigned 64-bit values boxed as an object.
 */
public final class LongArrayValue {
    public final long[] storage;

    public LongArrayValue(long[] storage) {
        this.storage = storage;
    }
}
