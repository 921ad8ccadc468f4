package zennotec.launcher.jarvis;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of a folder's "Add collection" list (item_category_dialog): the whole row, the
 * category's name and its tick.
 */
class FolderFragment$CategorySelectionAdapter$ViewHolder extends RecyclerView.ViewHolder {
    final View root;
    final TextView name;
    final ImageView checkbox;
    final CategorySelectionAdapter adapter;

    FolderFragment$CategorySelectionAdapter$ViewHolder(CategorySelectionAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.root = view;
        this.name = view.findViewById(R.id.item_category_name);
        this.checkbox = view.findViewById(R.id.item_category_check);
    }
}
