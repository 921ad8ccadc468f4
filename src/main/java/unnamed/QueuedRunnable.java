package unnamed;

import zennotec.launcher.jarvis.diyfragments.WallpaperActivity;

/**
 * Runs after WallpaperActivity took its colours from a new wallpaper (TaskDispatcher's palette
 * branch): the launcher pages refresh with the new colours.
 */
public final class QueuedRunnable implements Runnable {
    public final AsyncJob2 job;
    public final int kind;

    public QueuedRunnable(AsyncJob2 job, int kind) {
        this.job = job;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((WallpaperActivity) job.target).resetCaches();
    }
}
