package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import zennotec.launcher.jarvis.settings.LiveWallpaperPreview;

/**
 * Prepared listener with a kind. Kind 1: LiveWallpaperPreview's video loops without sound and the
 * progress view is hidden once it plays.
 */
public final class VideoPreparedListener2 implements MediaPlayer.OnPreparedListener {
    public final int kind;
    public final Object target;

    public VideoPreparedListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        LiveWallpaperPreview preview = (LiveWallpaperPreview) target;
        player.setLooping(true);
        player.setVolume(0f, 0f);
        preview.progressView.setVisibility(View.GONE);
        player.start();
    }
}
