package unnamed;

import android.view.View;

import zennotec.launcher.jarvis.MainActivity;
import zennotec.launcher.jarvis.R;

/**
 * MainActivity's click listener. Mode 0 closes the wallpaper-dullness overlay. The onboarding
 * modes move the tour on from the hint on show: 4 and 10 the first hint (button and overlay), 5
 * the Jarvis icon hint, 6 the categories hint, 7 the settings hint (completes the tour), 9 the
 * close button (ends the tour without recording it), 8 replays the tour after it was completed.
 */
public final class ClickHandler2 implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public ClickHandler2(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.wallBackLay.setVisibility(View.GONE);
                return;
            case 5:
                MainActivity.dismissOnboardingNormal(activity);
                return;
            case 6:
                MainActivity.dismissOnboardingSmall(activity);
                return;
            case 7:
                MainActivity.completeOnboarding(activity);
                return;
            case 8:
                // The hint steps cleared the hand image and took the listeners over; the replay
                // starts again from the first hint.
                activity.onboardingHandIcon.setImageResource(R.drawable.onboarding_hand);
                activity.testOnboardingButton.setOnClickListener(new ClickHandler2(activity, 4));
                activity.onboardingOverlay.setOnClickListener(new ClickHandler2(activity, 10));
                activity.showOnboarding();
                return;
            case 9:
                activity.hideOnboarding();
                return;
            default:
                MainActivity.dismissOnboardingAndCloseSettings(activity);
                return;
        }
    }
}
