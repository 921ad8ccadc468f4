package unnamed;

import zennotec.launcher.jarvis.settings.ThemePreviewActivity;

/**
 * Kind 4: one step of the theme preview's screenshot auto-scroll (every 3 s): the next page, the
 * first after the last, then the next step is posted.
 */
public final class AutoScrollRunnable implements Runnable {
    public final int kind;
    public final ThemePreviewActivity activity;

    public AutoScrollRunnable(int kind, ThemePreviewActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ThemePreviewActivity activity = this.activity;
        if (activity.isFinishing() || activity.screenshotAdapter == null) {
            return;
        }
        int count = activity.screenshotAdapter.getItemCount();
        if (count <= 1) {
            return;
        }
        activity.currentIndex = (activity.currentIndex + 1) % count;
        activity.screenshotsRecycler.smoothScrollToPosition(activity.currentIndex);
        activity.updateDots(activity.currentIndex);
        activity.startAutoScroll();
    }
}
