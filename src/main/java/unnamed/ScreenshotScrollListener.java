/*
 * Keeps the theme preview's page index and dot indicator in step with a snapping list. Once
 * scrolling stops, the view the snap helper picks is mapped to its adapter position, which is
 * written to the activity's currentIndex and passed to updateDots.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import zennotec.launcher.jarvis.settings.ThemePreviewActivity;

/**
 * Kind 1: when the screenshot pager settles, the snapped page becomes the current one and its dot
 * is lit.
 */
public final class ScreenshotScrollListener extends RecyclerView.OnScrollListener {
    public final ThemePreviewActivity activity;
    public final SnapHelper snapHelper;
    public final LinearLayoutManager layoutManager;
    public final int kind;

    public ScreenshotScrollListener(ThemePreviewActivity activity, SnapHelper snapHelper, LinearLayoutManager layoutManager, int kind) {
        this.activity = activity;
        this.snapHelper = snapHelper;
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Dragging and settling states are ignored, so the index is set once, after the snap
        // animation ends.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        View snapView = snapHelper.findSnapView(layoutManager);
        // findSnapView returns null when nothing is laid out, such as in an empty list; the index
        // and dots then stay as they were.
        if (snapView != null) {
            int position = layoutManager.getPosition(snapView);
            activity.currentIndex = position;
            activity.updateDots(position);
        }
    }
}
