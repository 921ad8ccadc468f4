package zennotec.launcher.jarvis.category;

import android.view.View;

import unnamed.NamedEntryList;

/**
 * Long presses on a category card outside edit mode, passed to the card's holder: 0 an app icon,
 * 1 a small icon, 2 an empty small icon, 3 the small grid. Each opens the category dialog.
 */
final class CardLongClickListener implements View.OnLongClickListener {
    final int kind;
    final NamedEntryList category;
    final CategoryCardAdapter$CardViewHolder holder;

    CardLongClickListener(int kind, NamedEntryList category, CategoryCardAdapter$CardViewHolder holder) {
        this.kind = kind;
        this.category = category;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (kind) {
            case 0:
                return CategoryCardAdapter$CardViewHolder.dispatchAppIconLongClick(holder, category, view);
            case 1:
                return CategoryCardAdapter$CardViewHolder.dispatchSmallIconLongClick(holder, category, view);
            case 2:
                return CategoryCardAdapter$CardViewHolder.dispatchEmptySmallIconLongClick(holder, category, view);
            default:
                return CategoryCardAdapter$CardViewHolder.dispatchSmallGridLongClick(holder, category, view);
        }
    }
}
