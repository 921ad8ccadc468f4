package unnamed;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The interstitial shown after a static wallpaper was set (AsyncJob2 modes 6 and 8): it is loaded
 * and shown once ready. Like the screens' other ads, none for Prime owners or during the ad grace
 * period (a guess: the call sites do not check).
 */
public final class InterstitialHelper {

    private InterstitialHelper() {
    }

    public static void loadAd(final Activity activity, String adUnitId) {
        if (AppUtils.isAlwaysEnabled(activity) || AppUtils.isInAdGracePeriod(activity)) {
            return;
        }
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                if (!activity.isFinishing()) {
                    ad.show(activity);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("InterstitialHelper", "Interstitial failed to load: " + error.getMessage());
            }
        });
    }
}
