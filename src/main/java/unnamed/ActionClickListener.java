/*
 * Handles the outcome of a rewarded-ad load for the screen given as owner, chosen by kind. On
 * success, a LiveWallpaperPreview or ParallaxPreviewActivity stores the ad, clears its request
 * flag, hides its loader and shows the watch-ad label, while the other kinds only log. On failure
 * every kind logs. The live preview then runs its timeout path at once, and the parallax preview
 * clears its flag and shows "tap to retry".
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.activities.ParallaxPreviewActivity;
import zennotec.launcher.jarvis.settings.LiveWallpaperPreview;

/**
 * Load callback of the rewarded ads: kind 0 LiveWallpaperPreview, 1 ParallaxPreviewActivity, 2
 * ParallaxWallpaperActivity and 3 ParallaxWallpaperFragment (the lists only request one ahead).
 * A preview keeps the loaded ad for its watch-ad button; a failed load shows "tap to retry".
 */
public final class ActionClickListener extends RewardedAdLoadCallback {
    public final int kind;
    public final Object owner;

    public ActionClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        // owner must be the class that matches kind, or the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                LiveWallpaperPreview preview = (LiveWallpaperPreview) owner;
                // Cancels the pending timeout so it cannot later replace this ready state with the
                // failure look.
                preview.handler.removeCallbacks(preview.timeoutRunnable);
                preview.rewardedAd = ad;
                // With rewardedAd set and adRequested false, a watch-ad tap shows this ad instead
                // of loading another.
                preview.adRequested = false;
                preview.loaderView.setVisibility(View.GONE);
                preview.watchAdLabel.setText(R.string.watch_ad_str);
                preview.watchAdLabel.setVisibility(View.VISIBLE);
                return;
            }
            case 1: {
                ParallaxPreviewActivity preview = (ParallaxPreviewActivity) owner;
                preview.rewardedAd = ad;
                preview.adRequested = false;
                preview.adLoaderView.setVisibility(View.GONE);
                preview.watchAdLabel.setText(R.string.watch_ad_str);
                preview.watchAdLabel.setVisibility(View.VISIBLE);
                return;
            }
            default:
                Log.d("RewardedAd", "Rewarded ad ready for the wallpaper list");
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.d("RewardedAd", "Rewarded ad failed to load: " + error.getMessage());
        switch (kind) {
            case 0: {
                // The 15 s timeout does the failure look at once.
                LiveWallpaperPreview preview = (LiveWallpaperPreview) owner;
                // Removed first so the timeout does not run a second time after this direct call.
                preview.handler.removeCallbacks(preview.timeoutRunnable);
                preview.timeoutRunnable.run();
                return;
            }
            case 1: {
                ParallaxPreviewActivity preview = (ParallaxPreviewActivity) owner;
                // With no ad stored and adRequested false, the next watch-ad tap in
                // ActivityClickListener starts a new load.
                preview.adRequested = false;
                preview.adLoaderView.setVisibility(View.GONE);
                preview.watchAdLabel.setText(R.string.tap_to_retry);
                preview.watchAdLabel.setVisibility(View.VISIBLE);
                return;
            }
            default:
        }
    }
}
