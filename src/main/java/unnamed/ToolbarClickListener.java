package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * The category page's header buttons: 0 "add" opens the new-category dialog (ClickActionListener
 * 3, which first closes the page's previous dialog), 1 "edit" switches edit mode on or off.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final CategoryFragment fragment;
    public final int kind;

    public ToolbarClickListener(CategoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            // No earlier dialog: a fresh, never shown one stands in for it, so closing it does nothing.
            Dialog previous = fragment.dialog != null ? fragment.dialog : new Dialog(fragment.context);
            new ClickActionListener(fragment, 3, previous).onClick(view);
            return;
        }
        fragment.setEditMode(!fragment.isEditing());
    }
}
