package unnamed;

import android.view.View;

/** Redraws targetView when ActionRunnable2 kind 0 runs. */
public final class ViewInvalidator {
    public final View targetView;

    public ViewInvalidator(View targetView) {
        this.targetView = targetView;
    }
}
