/*
 * Passes its int argument to the IndexedBase constructor and adds nothing else.
 */
package unnamed;

public final class IntValueHolder extends IndexedBase {
    public IntValueHolder(final int n) {
        super(n);
    }
}
