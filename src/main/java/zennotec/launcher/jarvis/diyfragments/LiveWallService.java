package zennotec.launcher.jarvis.diyfragments;

import android.service.wallpaper.WallpaperService;

import unnamed.VideoPlayerHolder;

/**
 * The video live wallpaper: plays the stored live wallpaper file (see VideoPlayerHolder).
 */
public class LiveWallService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new VideoPlayerHolder(this);
    }
}
