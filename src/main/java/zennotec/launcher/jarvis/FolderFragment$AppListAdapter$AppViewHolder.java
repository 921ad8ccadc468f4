/*
 * Holds the icon, name and tick views of one app row, found once by id, together with the
 * FolderAppAdapter that created the holder.
 */
package zennotec.launcher.jarvis;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of a folder's "Add apps" list (item_app): icon, name and tick.
 */
class FolderFragment$AppListAdapter$AppViewHolder extends RecyclerView.ViewHolder {
    final ImageView icon;
    final TextView name;
    final ImageView checkbox;
    final FolderAppAdapter adapter;

    FolderFragment$AppListAdapter$AppViewHolder(FolderAppAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // The lookups run once per holder, so binding a recycled row reuses these views without
        // searching the layout again.
        this.icon = view.findViewById(R.id.item_app_icon);
        this.name = view.findViewById(R.id.item_app_name);
        this.checkbox = view.findViewById(R.id.item_app_check);
    }
}
