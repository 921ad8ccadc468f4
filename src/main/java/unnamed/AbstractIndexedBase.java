package unnamed;

/**
 * Base that keeps the int it was made with.
 */
public abstract class AbstractIndexedBase {
    public final int index;

    protected AbstractIndexedBase(int index) {
        this.index = index;
    }
}
