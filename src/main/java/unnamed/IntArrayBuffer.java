/*
 * Growable int buffer in which size counts the used slots; snapshot copies only those, and
 * ensureCapacity grows data to the larger of the request and double its length.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayBuffer extends PrimitiveBuffer {
    public int[] data;
    public int size;

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object snapshot() {
        int[] copyOf = Arrays.copyOf(this.data, this.size);
        return copyOf;
    }

    @Override
    public final void ensureCapacity(int i) {
        if (this.data.length < i) {
            int[] iArr = this.data;
            int length = iArr.length * 2;
            // E.g. with length 8, a request of 10 gives 16 and a request of 20 gives 20.
            if (i < length) {
                i = length;
            }
            int[] copyOf = Arrays.copyOf(iArr, i);
            this.data = copyOf;
        }
    }
}
