package unnamed;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.RandomAccess;

/** An immutable list (the ads SDK's copy of Guava's ImmutableList). */
public final class rJ0 extends AbstractList implements RandomAccess {
    public static final rJ0 EMPTY = new rJ0(new Object[0]);

    public final Object[] items;

    public rJ0(Object[] items) {
        this.items = items;
    }

    /** The first count items of the array, which must not be changed afterwards. */
    public static rJ0 of(Object[] items, int count) {
        return count == 0 ? EMPTY : new rJ0(count == items.length ? items : Arrays.copyOf(items, count));
    }

    public static void checkElementsNotNull(Object[] items, int count) {
        for (int i = 0; i < count; i++) {
            if (items[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
    }

    @Override
    public Object get(int index) {
        return this.items[index];
    }

    @Override
    public int size() {
        return this.items.length;
    }
}
