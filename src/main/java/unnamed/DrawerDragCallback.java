package unnamed;

import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Drag handling of one edge of a drawer layout: the drag helper, the edge's gravity and the
 * layout.
 */
public final class DrawerDragCallback {
    public ViewDragHelper dragHelper;
    public int gravity;
    public DrawerLayout drawer;
}
