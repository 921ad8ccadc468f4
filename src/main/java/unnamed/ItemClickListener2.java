package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a folder's picker dialogs: ticks or unticks its item and redraws the row. Kind 0 is
 * an app (FolderAppAdapter, AppEntry2), kind 1 a category (CategorySelectionAdapter,
 * CategoryItem).
 */
public final class ItemClickListener2 implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final Object item;
    public final int position;
    public final int kind;

    public ItemClickListener2(RecyclerView.Adapter adapter, Object item, int position, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            AppEntry2 app = (AppEntry2) item;
            app.selected = !app.selected;
        } else {
            CategoryItem category = (CategoryItem) item;
            category.selected = !category.selected;
        }
        adapter.notifyItemChanged(position);
    }
}
