package unnamed;

import android.view.WindowInsets;

/**
 * Insets implementation backed by platform WindowInsets. By default nothing is consumed and there
 * are no stable insets.
 */
public class SystemInsetsImpl {
    public final InsetsWrapper host;
    public final WindowInsets insets;

    public SystemInsetsImpl(InsetsWrapper host, WindowInsets insets) {
        this.host = host;
        this.insets = insets;
    }

    public InsetsWrapper consumeStableInsets() {
        return this.host;
    }

    public InsetsWrapper consumeSystemWindowInsets() {
        return this.host;
    }

    public InsetValues getStableInsets() {
        return InsetValues.of(0, 0, 0, 0);
    }

    public boolean isConsumed() {
        return false;
    }

    public void setStableInsets(InsetValues insetValues) {
    }
}
