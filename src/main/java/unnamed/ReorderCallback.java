/*
 * Drag flags come only while the fragment is editing. onMove reorders the adapter's list in place,
 * and clearView saves it, so the fragment's save sees the dragged order.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Dragging category cards in edit mode (started by a card's long press). The cards move to their
 * new places while dragged and the new order is saved when the card is let go.
 */
public final class ReorderCallback extends ItemTouchHelper.Callback {
    public final int kind;
    public final CategoryFragment fragment;

    public ReorderCallback(int kind, CategoryFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Zero flags outside edit mode make the helper ignore any drag on a card.
        if (!fragment.isEditing()) {
            return 0;
        }
        int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(drag, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // The helper's own long-press detection is off, so a drag begins only when other code
        // starts it.
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        List items = fragment.categoryAdapter.items;
        int fromPosition = from.getAdapterPosition();
        int toPosition = to.getAdapterPosition();
        // A holder not bound to a position reports -1; refusing the move leaves the list
        // untouched.
        if (fromPosition < 0 || toPosition < 0) {
            return false;
        }
        // Removing and then inserting shifts the cards in between: moving 0 to 2 in [A,B,C] gives
        // [B,C,A].
        items.add(toPosition, items.remove(fromPosition));
        fragment.categoryAdapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        fragment.saveCategoryList();
    }
}
