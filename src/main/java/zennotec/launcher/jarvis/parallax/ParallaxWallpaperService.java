/*
 * Live wallpaper service that answers each system request for an engine with a new ParallaxEngine
 * bound to this service.
 */
package zennotec.launcher.jarvis.parallax;

import android.service.wallpaper.WallpaperService;

import unnamed.ParallaxEngine;

public class ParallaxWallpaperService extends WallpaperService {

    @Override
    public final Engine onCreateEngine () {
        return new ParallaxEngine(this);
    }
}
