/*
 * Plays a stored video as a muted, looping live wallpaper. onCreate reads the path and registers
 * for refresh broadcasts, each new surface starts a fresh player, and destroying the surface or
 * the engine releases it. Hiding the wallpaper schedules pauseTask after 500 ms, and showing it
 * again cancels that and resumes playback. The field player is shared by all of these callbacks,
 * and at most one player exists at a time because startPlayer releases the old one first.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import androidx.core.content.ContextCompat;

import zennotec.launcher.jarvis.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Engine of LiveWallService: the stored video (the path in config_live.txt, else the "live_path"
 * preference) loops without sound on the wallpaper surface. A "wallpaper_refresh" broadcast
 * switches to its "live_path". While hidden, the player is paused after a short delay
 * (ActionRunnable2 kind 5).
 */
public final class VideoPlayerHolder extends WallpaperService.Engine {
    public MediaPlayer player;
    private final WallpaperService service;
    /**
     * Posting to the main looper's handler runs pauseTask on the same thread as the engine's
     * callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable pauseTask = new ActionRunnable2(5, this);
    private String path;
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String newPath = intent.getStringExtra("live_path");
            // A broadcast without the extra reloads the stored path, so a refresh after saving a
            // new file also works.
            path = newPath != null ? newPath : readPath(service);
            // With no valid surface, only the path is updated, and the next onSurfaceCreated plays
            // it.
            if (getSurfaceHolder() != null && getSurfaceHolder().getSurface().isValid()) {
                startPlayer(getSurfaceHolder());
            }
        }
    };

    public VideoPlayerHolder(WallpaperService service) {
        // Engine is an inner class of WallpaperService, so it must be built on the service
        // instance.
        service.super();
        this.service = service;
    }

    /** The stored live wallpaper: config_live.txt, else the "live_path" preference. */
    static String readPath(Context context) {
        File config = new File(context.getFilesDir(), "config_live.txt");
        if (config.exists()) {
            try (FileInputStream in = new FileInputStream(config)) {
                // The whole file is read in one call into a buffer of the file's size.
                byte[] bytes = new byte[(int) config.length()];
                int read = in.read(bytes);
                // read returns -1 for an empty file. Clamping it to 0 gives an empty string, which
                // falls through to the preference. trim drops a trailing newline from the path.
                String stored = new String(bytes, 0, Math.max(read, 0)).trim();
                if (!stored.isEmpty()) {
                    return stored;
                }
            } catch (IOException e) {
                Log.e("LiveWallService", "Could not read config_live.txt", e);
            }
        }
        return MyApplication.getPrefs(context).getString("live_path", null);
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        path = readPath(service);
        // RECEIVER_NOT_EXPORTED keeps other apps from sending this broadcast to the receiver. It
        // has to be unregistered in onDestroy.
        ContextCompat.registerReceiver(service, refreshReceiver, new IntentFilter("wallpaper_refresh"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        startPlayer(holder);
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        releasePlayer();
        super.onSurfaceDestroyed(holder);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Cancelling first means that a hide quickly followed by a show never pauses, and repeated
        // hides leave only one pending pause.
        handler.removeCallbacks(pauseTask);
        if (!visible) {
            handler.postDelayed(pauseTask, 500L);
        } else if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(pauseTask);
        // Matches the registration in onCreate; leaving it registered would leak the receiver past
        // the engine.
        service.unregisterReceiver(refreshReceiver);
        releasePlayer();
        super.onDestroy();
    }

    private void startPlayer(SurfaceHolder holder) {
        // Releasing first frees the surface from any earlier player before a new one attaches to
        // it.
        releasePlayer();
        if (path == null) {
            Log.d("LiveWallService", "No live wallpaper stored");
            return;
        }
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.setSurface(holder.getSurface());
            player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            player.setLooping(true);
            player.setVolume(0f, 0f);
            // prepareAsync keeps the thread free, and playback starts only once the listener sees
            // the player prepared.
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.e("LiveWallService", "Could not play " + path, e);
            // A bad path or data source leaves no half-built player behind.
            releasePlayer();
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
