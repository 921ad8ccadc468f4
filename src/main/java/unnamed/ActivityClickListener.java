package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import zennotec.launcher.jarvis.NewBillingPage;
import zennotec.launcher.jarvis.activities.ParallaxPreviewActivity;

import java.util.HashSet;
import java.util.Set;

/**
 * Buttons of ParallaxPreviewActivity: 0 back, 1 watch a rewarded ad (or load one again after a
 * failed load), 2 unlock all (the Prime purchase page), 3 apply. As the reward listener it unlocks
 * the wallpaper's id and applies it, the same steps as WindowHost.onRewarded.
 */
public final class ActivityClickListener implements View.OnClickListener, OnUserEarnedRewardListener {
    public final ParallaxPreviewActivity activity;
    public final int kind;

    public ActivityClickListener(ParallaxPreviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                if (activity.rewardedAd != null) {
                    activity.rewardedAd.show(activity, this);
                } else if (!activity.adRequested) {
                    // The last load failed: the label reads "tap to retry".
                    activity.loadRewardedAd();
                }
                return;
            case 2:
                activity.startActivity(new Intent(activity, NewBillingPage.class));
                return;
            default:
                ParallaxPreviewActivity.applyLiveWallpaper(activity);
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        SharedPreferences prefs = activity.getSharedPreferences("orbit_parallax_unlocks", Context.MODE_PRIVATE);
        // A new set: the one getStringSet returns must not be changed.
        Set<String> ids = new HashSet<>(prefs.getStringSet("key_parallax_unlock_set", new HashSet<>()));
        ids.add(activity.wallpaperId);
        prefs.edit().putStringSet("key_parallax_unlock_set", ids).apply();
        activity.refreshUnlockState();
        ParallaxPreviewActivity.applyLiveWallpaper(activity);
    }
}
