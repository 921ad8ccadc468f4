/*
 * Base for classes that compute a Pair from track info, a grid and flags; getDelegate asserts that
 * the delegate was set.
 */
package unnamed;

import android.util.Pair;

public abstract class PairSourceBase {
    public Session2 delegate;
    public ParentNode parent;

    public abstract Pair compute(MappedTrackInfo hub, int[][][] grid, int[] flags);

    public final Session2 getDelegate() {
        Session2 delegate = this.delegate;
        Assertions3.checkNotNull(delegate);
        return delegate;
    }
}
