package unnamed;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Drag-to-reorder for a RecyclerView: the selected holder, where it started and how far it was
 * dragged, the time scrolling past an edge started (Long.MIN_VALUE when not scrolling), and the
 * recover animations still running.
 */
public abstract class ReorderTouchHelper {
    /** Decides how far to scroll when the dragged item is outOfBounds pixels past an edge. */
    public interface Callback {
        int computeScrollAmount(RecyclerView recyclerView, int viewSize, int outOfBounds, long msSinceStart);
    }

    public RecyclerView recyclerView;
    public RecyclerView.ViewHolder selected;
    public long dragScrollStartTime = Long.MIN_VALUE;
    public Rect tmpRect;
    public float selectedStartX;
    public float selectedStartY;
    public float dx;
    public float dy;
    public Callback callback;
    public Runnable scrollRunnable;
    public final ArrayList recoverAnimations = new ArrayList();

    /** Moves the dragged holder past the items it now overlaps. */
    public abstract void onHolderMoved(RecyclerView.ViewHolder holder);
}
