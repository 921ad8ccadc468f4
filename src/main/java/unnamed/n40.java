/*
 * A value object with structural equality. equals compares the count and all three arrays element
 * by element, and hashCode mixes the same four parts with 31, so equal groups hash alike.
 */
package unnamed;

import java.util.Arrays;

/**
 * One ad group: its ad count (-1 while unknown), and each ad's state, media item and duration.
 */
public final class n40 {
    public final int count;
    public final int[] states;
    public final MediaEntry[] items;
    public final long[] durations;

    public n40(int count, int[] states, MediaEntry[] items, long[] durations) {
        this.count = count;
        this.states = states;
        this.items = items;
        this.durations = durations;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || n40.class != other.getClass()) {
            return false;
        }
        n40 group = (n40) other;
        // Arrays.equals compares items through MediaEntry.equals and treats two null arrays as
        // equal.
        return this.count == group.count && Arrays.equals(this.states, group.states)
                && Arrays.equals(this.items, group.items) && Arrays.equals(this.durations, group.durations);
    }

    @Override
    public final int hashCode() {
        // Example: count 2 with every array null (Arrays.hashCode of null is 0) gives
        // ((2*31+0)*31+0)*31+0 = 59582.
        return ((this.count * 31 + Arrays.hashCode(this.states)) * 31 + Arrays.hashCode(this.items)) * 31
                + Arrays.hashCode(this.durations);
    }
}
