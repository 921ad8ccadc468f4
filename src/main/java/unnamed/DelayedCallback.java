package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.palette.graphics.Palette;

import zennotec.launcher.jarvis.fragments.StaticWallpaperFragment;

import java.io.File;

/**
 * Palette retry of the static wallpaper page (AsyncJob2 mode 6) when the applied bitmap was not
 * usable: the downloaded file is decoded again and its palette goes to TaskDispatcher kind 22.
 */
public final class DelayedCallback implements Runnable {
    public final AsyncJob2 job;
    public final int kind;

    public DelayedCallback(AsyncJob2 job, int kind) {
        this.job = job;
        this.kind = kind;
    }

    @Override
    public void run() {
        StaticWallpaperFragment fragment = (StaticWallpaperFragment) job.target;
        if (fragment.context == null) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(new File(fragment.context.getCacheDir(), "jarvis_wallpaper.jpeg").getAbsolutePath());
        if (bitmap != null) {
            new Palette.Builder(bitmap).generate(new TaskDispatcher(22, job));
        }
    }
}
