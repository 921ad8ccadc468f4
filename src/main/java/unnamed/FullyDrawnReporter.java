/*
 * Callback that, when invoked, reports to the held ComponentActivity that it is fully drawn, and
 * returns null.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public final class FullyDrawnReporter implements Callback3 {
    public final ComponentActivity activity;

    public FullyDrawnReporter(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.reportFullyDrawn();
        return null;
    }
}
