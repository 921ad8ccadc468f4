package unnamed;

import zennotec.launcher.jarvis.MainActivity;

/**
 * End action of MainActivity.fadeOutOnboardingHandAndText (the first hint's 5 s timeout): once the
 * hand and text have faded, the tour ends as the close button ends it.
 */
public final class OnboardingHideEndAction implements Runnable {
    public final MainActivity activity;

    public OnboardingHideEndAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.hideOnboarding();
    }
}
