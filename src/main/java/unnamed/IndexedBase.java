package unnamed;

/**
 * Base that keeps the int it was made with.
 */
public abstract class IndexedBase {
    public final int index;

    protected IndexedBase(int index) {
        this.index = index;
    }
}
