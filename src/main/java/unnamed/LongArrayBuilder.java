/*
 * Growable long buffer. values holds the capacity, size counts how much of it is in use, and
 * snapshot copies only that used prefix into a LongArrayValue.
 */
package unnamed;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class LongArrayBuilder extends PrimitiveBuffer {
    public long[] values;
    public int size;

    @Override
    public final Object snapshot() {
        long[] array = this.values;
        int size = this.size;
        // copyOf truncates to size, so spare capacity never appears in the result, and later
        // writes to values do not affect the snapshot.
        long[] result = Arrays.copyOf(array, size);
        Intrinsics.checkNotNullExpressionValue(result, "copyOf(this, newSize)");
        return new LongArrayValue(result);
    }

    @Override
    public final void ensureCapacity(int min) {
        long[] current = this.values;
        if (current.length < min) {
            // Grows to the larger of double the length and min. Length 4 with min 5 gives 8; with
            // min 20 it gives 20. If doubling overflows to a negative value, min is used.
            int it = current.length * 2;
            min = it < min ? min : it;
            long[] result = Arrays.copyOf(current, min);
            Intrinsics.checkNotNullExpressionValue(result, "copyOf(this, newSize)");
            this.values = result;
        }
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
