package unnamed;

/** Kind 0: the legacy widget refreshes its views (battery level, styles) 3 s after it shows. */
public final class DelayedTask implements Runnable {
    public final TimeWeatherWidgetFragment fragment;
    public final int kind;

    public DelayedTask(TimeWeatherWidgetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (fragment.isAdded() && fragment.getView() != null) {
            fragment.refreshViews();
        }
    }
}
