package unnamed;

import android.view.View;

/** The widget page's buttons: 0 the empty-page text and 1 the add button add a widget, 2 edit. */
public final class WidgetPageClickListener implements View.OnClickListener {
    public final WidgetPageFragment page;
    public final int kind;

    public WidgetPageClickListener(WidgetPageFragment page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 2) {
            page.setEditMode(!page.isEditMode());
        } else {
            page.showAddWidgetDialog();
        }
    }
}
