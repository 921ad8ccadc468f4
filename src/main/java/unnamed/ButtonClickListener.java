package unnamed;

import android.content.Intent;
import android.view.View;

import zennotec.launcher.jarvis.NewBillingPage;
import zennotec.launcher.jarvis.settings.LiveWallpaperPreview;

/**
 * Buttons of LiveWallpaperPreview: 0 back, 1 watch a rewarded ad (the reward goes to
 * TaskDispatcher.onUserEarnedReward; after a failed load one is loaded again), 2 unlock all (the
 * Prime purchase page), 3 apply (download and set).
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final LiveWallpaperPreview activity;
    public final int kind;

    public ButtonClickListener(LiveWallpaperPreview activity, int kind) {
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
                    activity.rewardedAd.show(activity, new TaskDispatcher(0, activity));
                } else if (!activity.adRequested) {
                    // The last load failed: the label reads "tap to retry".
                    activity.loadRewardedAd();
                }
                return;
            case 2:
                activity.startActivity(new Intent(activity, NewBillingPage.class));
                return;
            default:
                activity.startDownload();
        }
    }
}
