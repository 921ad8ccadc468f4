/*
 * Returning true marks each event as handled, so attached views skip their own touch handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumer implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Consumes every touch event.
        return true;
    }
}
