package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.palette.graphics.Palette;

import zennotec.launcher.jarvis.diyfragments.WallpaperActivity;

import java.io.File;

/**
 * Palette retry of WallpaperActivity (AsyncJob2 mode 8) when the applied bitmap was not usable:
 * the downloaded file is decoded again and its palette goes to TaskDispatcher kind 28.
 */
public final class DelayedCallback2 implements Runnable {
    public final AsyncJob2 job;
    public final int kind;

    public DelayedCallback2(AsyncJob2 job, int kind) {
        this.job = job;
        this.kind = kind;
    }

    @Override
    public void run() {
        WallpaperActivity activity = (WallpaperActivity) job.target;
        Bitmap bitmap = BitmapFactory.decodeFile(new File(activity.activity.getCacheDir(), "jarvis_wallpaper.jpeg").getAbsolutePath());
        if (bitmap != null) {
            new Palette.Builder(bitmap).generate(new TaskDispatcher(28, job));
        }
    }
}
