package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Holder with a kind. 29: the native-ad loader of the screens (MainActivity's background sheet,
 * settings, parallax wallpapers). Ads are not served in this build: every load ends in the
 * listener's failure callback (release) on the main thread, and loadedAd stays null.
 */
public final class TypedHolder implements zennotec.launcher.jarvis.media.ArcSeekBar.OnArcSeekBarChangeListener, com.android.volley.Response.ErrorListener {
    public final int kind;
    public final Object target;
    /** The loaded native ad, destroyed and cleared by its screen. */
    public Object loadedAd;

    public TypedHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 25: LiveWallpaperActivity's list request failed: the spinner gives way to the empty text. */
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        zennotec.launcher.jarvis.settings.LiveWallpaperActivity activity = (zennotec.launcher.jarvis.settings.LiveWallpaperActivity) target;
        activity.loadingBar.setVisibility(android.view.View.GONE);
        activity.emptyText.setVisibility(android.view.View.VISIBLE);
    }

    public final void loadAd(Context context, String adUnitId, final NativeAdListener listener) {
        loadedAd = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.release();
            }
        });
    }

    /** Kind 27: the media widget's volume arc sets the music volume when it is dragged. */
    @Override
    public final void onProgressChanged(zennotec.launcher.jarvis.media.ArcSeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            ((zennotec.launcher.jarvis.media.MediaWidgetActivity) target).audioManager.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, progress, 0);
        }
    }
}
