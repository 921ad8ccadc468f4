/*
 * Wraps platform WindowInsets. It computes the stable insets as an InsetValues on first read and
 * caches them, and setStableInsets can replace the cached value. The two consume methods return
 * new wrappers around the platform's consumed insets, and isConsumed asks the platform object.
 */
package unnamed;

import android.view.WindowInsets;

public class StableInsetsWindowInsets extends SystemInsetsImpl {

    public InsetValues stableInsets;

    public StableInsetsWindowInsets(InsetsWrapper wrapper, WindowInsets windowInsets) {
        super(wrapper, windowInsets);
        this.stableInsets = null;
    }

    @Override
    public InsetsWrapper consumeStableInsets() {
        return InsetsWrapper.toWrapper(null, this.insets.consumeStableInsets());
    }

    @Override
    public InsetsWrapper consumeSystemWindowInsets() {
        return InsetsWrapper.toWrapper(null, this.insets.consumeSystemWindowInsets());
    }

    @Override
    public final InsetValues getStableInsets() {
        // The cache is filled from the four stable inset edges only while it is null; after
        // setStableInsets stores a non-null value, the platform is not read again.
        if (this.stableInsets == null) {
            WindowInsets windowInsets = this.insets;
            this.stableInsets = InsetValues.of(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
        }
        return this.stableInsets;
    }

    @Override
    public boolean isConsumed() {
        return this.insets.isConsumed();
    }

    @Override
    public void setStableInsets(InsetValues insetValues) {
        this.stableInsets = insetValues;
    }
}
