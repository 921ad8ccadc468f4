package unnamed;

/**
 * Growth of array capacities.
 */
public final class CapacityMath {
    private CapacityMath() {
    }

    /** At least minCapacity: half as much again plus one, or the next power of two above it. */
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        if (newCapacity < 0) {
            newCapacity = Integer.MAX_VALUE;
        }
        return newCapacity;
    }
}
