package unnamed;

/** Kind 13: a second after a widget is added, the page scrolls to it. */
public final class WidgetRunnable implements Runnable {
    public final int kind;
    public final WidgetPageFragment page;

    public WidgetRunnable(int kind, WidgetPageFragment page) {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public final void run() {
        if (page.widgetRecyclerView != null && !page.widgets.isEmpty()) {
            page.widgetRecyclerView.smoothScrollToPosition(page.widgets.size() - 1);
        }
    }
}
