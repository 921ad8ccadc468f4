package zennotec.launcher.jarvis.category;

import android.view.View;

import unnamed.NamedEntryList;

/** The X of a category card in edit mode: the card's holder removes the category. */
final class RemoveCategoryClickListener implements View.OnClickListener {
    final int position;
    final NamedEntryList category;
    final CategoryCardAdapter$CardViewHolder holder;

    RemoveCategoryClickListener(int position, NamedEntryList category, CategoryCardAdapter$CardViewHolder holder) {
        this.position = position;
        this.category = category;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        CategoryCardAdapter$CardViewHolder.dispatchRemoveClick(holder, position, category, view);
    }
}
