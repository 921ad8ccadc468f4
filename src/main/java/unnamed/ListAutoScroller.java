package unnamed;

import android.view.View;
import android.widget.ListView;

/**
 * Scrolls a list while a touch is held near its edge; its tick runnable reposts itself while
 * animating is set.
 */
public final class ListAutoScroller {
    public final ScrollRamp scroller = new ScrollRamp();
    public View targetView;
    public ListView listView;
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    /** Whether the list can still scroll the way the ramp is moving. */
    public boolean canScroll() {
        float velocity = this.scroller.targetVelocity;
        return velocity != 0.0F && this.listView.canScrollList(velocity > 0.0F ? 1 : -1);
    }
}
