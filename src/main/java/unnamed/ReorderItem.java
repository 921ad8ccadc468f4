package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The animation that brings a released item back to its place.
 */
public final class ReorderItem {
    public RecyclerView.ViewHolder viewHolder;
    public boolean overridden;
    public boolean ended;
}
