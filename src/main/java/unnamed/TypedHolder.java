package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;

import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.diyfragments.WallpaperActivity;

/**
 * Holder with a kind. 29: the native-ad loader of the screens (MainActivity's background sheet,
 * settings, parallax wallpapers). A loaded ad is kept in loadedAd and handed to the listener in a
 * NativeAdView; a failed load goes to the listener's release.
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
        new AdLoader.Builder(context, adUnitId)
                .forNativeAd(ad -> {
                    loadedAd = ad;
                    NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.native_ad_wallpaper_layout, null);
                    WallpaperActivity.populateNativeAd(null, ad, adView);
                    listener.onAdLoaded(adView);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.d("NativeAd", "Native ad " + adUnitId + " failed to load: " + error.getMessage());
                        listener.release();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** Kind 27: the media widget's volume arc sets the music volume when it is dragged. */
    @Override
    public final void onProgressChanged(zennotec.launcher.jarvis.media.ArcSeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            ((zennotec.launcher.jarvis.media.MediaWidgetActivity) target).audioManager.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, progress, 0);
        }
    }
}
