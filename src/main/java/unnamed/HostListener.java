/*
 * Forwards a widget page adapter's callbacks to the WidgetPageFragment held in target. A removal
 * drops the item, frees its AppWidget id, updates the adapter, saves the list and refreshes the
 * empty state, in that order. A long press enters edit mode, and drags start only in edit mode.
 */
package unnamed;

/**
 * Kind 10: what the widget page's adapter reports back to the page: a widget removed, a long press
 * (edit mode), a drag to start.
 */
public final class HostListener {
    public final int kind;
    public final Object target;

    public HostListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onRemove(int position) {
        WidgetPageFragment page = (WidgetPageFragment) target;
        // A position below 0 or at or past the list's end does nothing.
        if (position < 0 || position >= page.widgets.size()) {
            return;
        }
        zennotec.launcher.jarvis.widgetpage.WidgetItem item = page.widgets.remove(position);
        // Only type 1 items have their AppWidget id deleted from the app's host.
        if (item.getType() == 1 && zennotec.launcher.jarvis.MyApplication.appWidgetHost != null) {
            zennotec.launcher.jarvis.MyApplication.appWidgetHost.deleteAppWidgetId(item.getAppWidgetId());
        }
        // The adapter is told about the removal before the list is saved and the empty state
        // checked.
        page.adapter.notifyItemRemoved(position);
        page.saveWidgets();
        page.updateEmptyState();
    }

    public final void onLongPress() {
        WidgetPageFragment page = (WidgetPageFragment) target;
        if (!page.isEditMode()) {
            page.setEditMode(true);
        }
    }

    public final void onStartDrag(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        WidgetPageFragment page = (WidgetPageFragment) target;
        // A drag needs edit mode and an ItemTouchHelper.
        if (page.isEditMode() && page.mItemTouchHelper != null) {
            page.mItemTouchHelper.startDrag(holder);
        }
    }
}
