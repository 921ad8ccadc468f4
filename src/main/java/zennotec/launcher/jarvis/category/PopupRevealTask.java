package zennotec.launcher.jarvis.category;

import android.view.View;

import unnamed.CategoryApp;
import unnamed.NamedEntryList;

/**
 * Taps on the parts of a category card, passed to the card's holder: 0 the card frame, 1 the card
 * container, 2 the icon grid, 3 a small icon, 4 the name, 5 an empty small icon, 6 the small grid,
 * 7 the card of a category with more than four apps (all open the category dialog), 8 an app
 * icon, which launches the app.
 */
final class PopupRevealTask implements View.OnClickListener {
    final CategoryCardAdapter$CardViewHolder holder;
    final Object item;
    final int kind;

    PopupRevealTask(CategoryCardAdapter$CardViewHolder holder, Object item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                CategoryCardAdapter$CardViewHolder.dispatchCardFrameClick(holder, (NamedEntryList) item, view);
                return;
            case 1:
                CategoryCardAdapter$CardViewHolder.dispatchCardContainerClick(holder, (NamedEntryList) item, view);
                return;
            case 2:
                CategoryCardAdapter$CardViewHolder.dispatchIconGridClick(holder, (NamedEntryList) item, view);
                return;
            case 3:
                CategoryCardAdapter$CardViewHolder.dispatchSmallIconClick(holder, (NamedEntryList) item, view);
                return;
            case 4:
                CategoryCardAdapter$CardViewHolder.dispatchCategoryNameClick(holder, (NamedEntryList) item, view);
                return;
            case 5:
                CategoryCardAdapter$CardViewHolder.dispatchEmptySmallIconClick(holder, (NamedEntryList) item, view);
                return;
            case 6:
                CategoryCardAdapter$CardViewHolder.dispatchSmallGridClick(holder, (NamedEntryList) item, view);
                return;
            case 7:
                CategoryCardAdapter$CardViewHolder.dispatchOverflowCardClick(holder, (NamedEntryList) item, view);
                return;
            default:
                CategoryCardAdapter$CardViewHolder.dispatchAppIconClick(holder, (CategoryApp) item, view);
        }
    }
}
