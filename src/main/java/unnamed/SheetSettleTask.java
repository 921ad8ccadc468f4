package unnamed;

import android.view.View;

/**
 * Keeps a bottom sheet settling toward targetState, one animation frame at a time.
 */
public final class SheetSettleTask {
    public Object behavior;
    public View view;
    public Runnable settleRunnable;
    public int targetState;
    public boolean posted;

    /** Aims at state and posts the settle runnable for the next frame, unless already posted. */
    public void repost(int state) {
        this.targetState = state;
        if (!this.posted && this.view != null) {
            this.view.postOnAnimation(this.settleRunnable);
            this.posted = true;
        }
    }
}
