/*
 * Holds one item of the dialog's app list; the item view itself is the FrameLayout container, so
 * the cast in the constructor needs a FrameLayout item.
 */
package zennotec.launcher.jarvis.category;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

class CategoryCardAdapter$DialogAppAdapter$AppViewHolder extends RecyclerView.ViewHolder {
    FrameLayout container;
    final AppIconAdapter appIconAdapter;

    public CategoryCardAdapter$DialogAppAdapter$AppViewHolder(AppIconAdapter appIconAdapter, View view) {
        super(view);
        this.appIconAdapter = appIconAdapter;
        this.container = (FrameLayout) view;
    }
}
