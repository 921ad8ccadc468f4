/*
 * Wraps an int whose 32 bits are treated as unsigned for ordering and printing, while equality and
 * hashing use the raw bits.
 */
package unnamed;

public final class UnsignedInt implements Comparable {

    public final int value;

    public UnsignedInt(int value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object obj) {
        int i2 = this.value;
        int i3 = ((UnsignedInt) obj).value;
        // Flipping the sign bit maps unsigned order onto signed order: -1 (all bits set) becomes
        // MAX_VALUE and 0 becomes MIN_VALUE, so -1 sorts above 0.
        return Strings.compareInts(i2 ^ Integer.MIN_VALUE, i3 ^ Integer.MIN_VALUE);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof UnsignedInt) && this.value == ((UnsignedInt) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // Widening to long and masking with 2^32-1 gives the unsigned value, e.g. -1 prints as
        // 4294967295.
        return String.valueOf(this.value & 4294967295L);
    }
}
