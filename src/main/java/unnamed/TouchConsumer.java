package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

/**
 * Returning true keeps the view's own touch handling, including clicks, from running.
 */
public final class TouchConsumer implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int i = SearchView.R;
        // Consumes every touch event.
        return true;
    }
}
