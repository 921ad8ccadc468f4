package unnamed;

import zennotec.launcher.jarvis.media.MediaWidgetActivity;

/** No music was playing when the media widget opened: it looks for a session again (and again 3.5 s later if there is still none). */
public final class SessionRetryRunnable implements Runnable {
    public final MediaWidgetActivity activity;

    public SessionRetryRunnable(MediaWidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.isActive || activity.mediaController != null) {
            return;
        }
        try {
            activity.connectActiveSession();
        } catch (SecurityException e) {
            // Notification access was taken away; the widget shows what it has.
        }
    }
}
