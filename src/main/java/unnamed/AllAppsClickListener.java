package unnamed;

import android.view.View;

/**
 * The three buttons of the app drawer's header: 0 the options button (sort and hidden-apps popup,
 * TaskRunner 3), 1 the list/grid toggle (UiRunnable 4), 2 the "All apps" title, which scrolls the
 * list back to the top. The pressed icon springs back to full size afterwards.
 */
public final class AllAppsClickListener implements View.OnClickListener {
    public final AllAppsFragment fragment;
    public final int kind;

    public AllAppsClickListener(AllAppsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0:
                new TaskRunner(view, 3, this).run();
                view.animate().withEndAction(new ViewScaleReset(view));
                return;
            case 1:
                new UiRunnable(4, this).run();
                view.animate().withEndAction(new ViewScaleReset(view));
                return;
            default:
                if (AllAppsFragment.recyclerView != null) {
                    AllAppsFragment.recyclerView.smoothScrollToPosition(0);
                }
        }
    }

    /** Brings a pressed icon back to its full size. */
    static final class ViewScaleReset implements Runnable {
        final View view;

        ViewScaleReset(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L);
        }
    }
}
