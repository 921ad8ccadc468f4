/*
 * Lets the user drag widgets of the widget page around while the page is in edit mode, and never
 * swipes them. Both the movement flags and the long-press start read page.isEditMode() on every
 * call, so leaving edit mode stops new drags at once. Each move reorders page.widgets, tells
 * page.adapter and saves the list.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Kind 1: widgets on the widget page are moved by dragging while edit mode is on. */
public final class DragCallback extends ItemTouchHelper.Callback {
    public final int kind;
    public final WidgetPageFragment page;

    public DragCallback(int kind, WidgetPageFragment page) {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Drag works in all four directions, but only in edit mode; the swipe flags are 0, so
        // onSwiped is never reached.
        return makeMovementFlags(page.isEditMode() ? drag : 0, 0);
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        return page.isEditMode();
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        int fromPosition = from.getAdapterPosition();
        int toPosition = to.getAdapterPosition();
        // A holder not bound to an adapter position gives -1; refusing the move leaves both the
        // list and the adapter unchanged.
        if (fromPosition < 0 || toPosition < 0) {
            return false;
        }
        // Remove-then-insert shifts the items in between by one, matching notifyItemMoved; e.g.
        // moving 0 to 2 in [A,B,C] gives [B,C,A]. The list changes before the adapter is told, so
        // rebound views read the new order.
        page.widgets.add(toPosition, page.widgets.remove(fromPosition));
        page.adapter.notifyItemMoved(fromPosition, toPosition);
        // Saves after each single step of a drag, so the stored order is current even mid-drag.
        page.saveWidgets();
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
