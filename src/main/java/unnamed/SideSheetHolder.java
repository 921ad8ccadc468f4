package unnamed;

import android.view.View;

/**
 * Keeps a side sheet settling toward a state one animation frame at a time: sheet is the sheet's
 * behavior, view the state it settles to, and isDragging whether a settle step is posted.
 */
public final class SideSheetHolder {
    public Object sheet;
    public View sheetView;
    public Runnable settleRunnable;
    public int view;
    public boolean isDragging;

    /** Aims at state and posts the next settle step, unless one is posted already. */
    public void settleView(int state) {
        this.view = state;
        if (!this.isDragging && this.sheetView != null) {
            this.sheetView.postOnAnimation(this.settleRunnable);
            this.isDragging = true;
        }
    }
}
