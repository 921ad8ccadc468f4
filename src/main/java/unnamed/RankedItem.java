/*
 * Wraps an Item with an int rank. compareTo orders items ascending by new_size and casts its
 * argument, so comparing with any other type throws ClassCastException.
 */
package unnamed;

public final class RankedItem implements Comparable {
    public final Item item;
    public final int new_size;

    public RankedItem(int i, Item item) {
        this.new_size = i;
        this.item = item;
    }

    @Override
    public final int compareTo(Object obj) {
        int i = ((RankedItem) obj).new_size;
        return Integer.compare(this.new_size, i);
    }
}
