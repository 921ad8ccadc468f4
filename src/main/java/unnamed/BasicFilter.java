package unnamed;

/**
 * An audience filter made of other filters.
 */
public final class BasicFilter implements FilterMessage {
    public final int count;

    public BasicFilter(int count) {
        this.count = count;
    }

    @Override
    public final int getCount() {
        return this.count;
    }
}
