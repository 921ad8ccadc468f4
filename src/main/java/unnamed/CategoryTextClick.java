package unnamed;

import android.view.View;

/**
 * The category page's title: a tap ends edit mode, like a tap on the empty page.
 */
public final class CategoryTextClick implements View.OnClickListener {
    public final CategoryFragment fragment;

    public CategoryTextClick(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.isEditing()) {
            fragment.setEditMode(false);
        }
    }
}
