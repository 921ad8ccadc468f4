package unnamed;

import zennotec.launcher.jarvis.media.MediaWidgetActivity;

/**
 * The media widget's timed work. Kind 0, the entrance: the controls grow and fade in to their
 * places and the buttons on the arc pop in one after another. Kind 1: the elapsed and remaining
 * time and the time arc follow the track, every second while the widget is open.
 */
public final class MediaWidgetRunnable implements Runnable {
    public final MediaWidgetActivity activity;
    public final int kind;

    public MediaWidgetRunnable(MediaWidgetActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            activity.mainContainer.animate().alpha(1f).scaleX(1f).scaleY(1f).translationY(0f).setDuration(400L);
            MediaWidgetActivity.animateChildren(activity.arcLayout);
            return;
        }
        MediaWidgetActivity.updatePlaybackProgress(activity);
        if (activity.isActive) {
            activity.handler.postDelayed(this, 1000L);
        }
    }
}
