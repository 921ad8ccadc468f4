package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * Engine of ParallaxWallpaperService: the photo and depth map stored by UnlockStore are drawn by
 * WallpaperRenderer on the wallpaper surface, moved by the tilt sensors while visible.
 */
public final class ParallaxEngine extends WallpaperService.Engine {
    private final WallpaperService service;
    private ParallaxSensorController sensorController;
    private WallpaperRenderer renderer;
    private EngineSurfaceView surfaceView;

    public ParallaxEngine(WallpaperService service) {
        service.super();
        this.service = service;
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        sensorController = new ParallaxSensorController(service);
        renderer = new WallpaperRenderer(service, sensorController);
        surfaceView = new EngineSurfaceView(service);
        surfaceView.setEGLContextClientVersion(2);
        surfaceView.setRenderer(renderer);
        surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        UnlockStore store = UnlockStore.getInstance(service);
        final String original = store.getOriginal();
        final String depth = store.getDepth();
        // The pair may have to be downloaded first.
        new Thread(() -> renderer.setImages(original, depth)).start();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            surfaceView.onResume();
            sensorController.start();
        } else {
            surfaceView.onPause();
            sensorController.stop();
        }
    }

    @Override
    public void onDestroy() {
        sensorController.stop();
        surfaceView.release();
        super.onDestroy();
    }

    /** A GLSurfaceView that draws on the engine's surface instead of a window of its own. */
    final class EngineSurfaceView extends GLSurfaceView {
        EngineSurfaceView(Context context) {
            super(context);
        }

        @Override
        public SurfaceHolder getHolder() {
            return getSurfaceHolder();
        }

        /** Ends the GL thread. */
        void release() {
            super.onDetachedFromWindow();
        }
    }
}
