package unnamed;

import android.view.View;

/** The widget page's title: leaves edit mode, else goes back to the first widget. */
public final class TitleClickListener implements View.OnClickListener {
    public final WidgetPageFragment page;

    public TitleClickListener(WidgetPageFragment page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        if (page.isEditMode()) {
            page.setEditMode(false);
        } else if (page.widgetRecyclerView != null) {
            page.widgetRecyclerView.smoothScrollToPosition(0);
        }
    }
}
