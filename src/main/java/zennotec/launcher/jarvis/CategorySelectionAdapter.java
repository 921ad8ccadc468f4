/*
 * Lists categories for picking, and marks selected ones with a visible check mark and a tinted
 * background. It has no constructor, so context and categories must be assigned before the
 * RecyclerView asks for a count or a view. Clicks on a row go to an ItemClickListener2 built with
 * the category and its bound position.
 */
package zennotec.launcher.jarvis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.AppUtils;
import unnamed.CategoryItem;
import unnamed.ItemClickListener2;

public final class CategorySelectionAdapter extends RecyclerView.Adapter {

    public Context context;
    public List categories;

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderFragment$CategorySelectionAdapter$ViewHolder holder2 = (FolderFragment$CategorySelectionAdapter$ViewHolder) holder;
        CategoryItem category = (CategoryItem) categories.get(position);

        holder2.name.setText(category.name);

        // The background alpha of 50 out of 255 lets about a fifth of purchase_background show
        // through behind the name.
        if (category.selected) {
            holder2.checkbox.setVisibility(View.VISIBLE);
            holder2.root.setBackgroundResource(R.drawable.purchase_background);
            holder2.root.getBackground().setAlpha(50);
            holder2.checkbox.setColorFilter(AppUtils.getDimmedColor(context,1f));
        } else {
            // Both branches set visibility and background, because a recycled holder may still
            // show the selected look.
            holder2.checkbox.setVisibility(View.GONE);
            holder2.root.setBackgroundResource(R.drawable.bg_search_rounded);
        }

        // The position is captured at bind time, so it stays fixed until the row is bound again.
        holder2.root.setOnClickListener(new ItemClickListener2(this, category, position, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_category_dialog, parent, false);
        return new FolderFragment$CategorySelectionAdapter$ViewHolder(this, view);
    }
}
