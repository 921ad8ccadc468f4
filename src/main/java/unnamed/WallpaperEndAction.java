package unnamed;

import android.view.View;

import zennotec.launcher.jarvis.diyfragments.WallpaperActivity;

/**
 * End action of the grid fade-out while a static wallpaper downloads (AsyncJob2 mode 9, kind 11):
 * the faded container is hidden behind the progress view.
 */
public final class WallpaperEndAction implements Runnable {
    public final int kind;
    public final AsyncJob2 job;

    public WallpaperEndAction(int kind, AsyncJob2 job) {
        this.kind = kind;
        this.job = job;
    }

    @Override
    public void run() {
        ((WallpaperActivity) job.target).containerBox.setVisibility(View.INVISIBLE);
    }
}
