package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Window insets as handed around by the insets implementations.
 */
public final class InsetsWrapper {
    public final WindowInsets insets;

    private InsetsWrapper(WindowInsets insets) {
        this.insets = insets;
    }

    /** Wraps platform insets; view is the view they were dispatched to, if any. */
    public static InsetsWrapper toWrapper(View view, WindowInsets insets) {
        return new InsetsWrapper(insets);
    }
}
