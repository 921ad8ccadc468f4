package unnamed;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import zennotec.launcher.jarvis.MainActivity;

/**
 * Back key of the home activity. A launcher never closes on back: it closes an open folder, leaves
 * DIY mode when that is on, otherwise it returns the pager to the home page (1).
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    public BackPressCallback(MainActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        // An open folder (folder_container, added to the back stack) closes first.
        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            activity.getSupportFragmentManager().popBackStack();
        } else if (activity.diyOverlay != null && activity.diyOverlay.getVisibility() == View.VISIBLE) {
            activity.setDiyMode(activity, false);
        } else if (MainActivity.viewPager != null && MainActivity.viewPager.getCurrentItem() != 1) {
            MainActivity.viewPager.setCurrentItem(1, true);
        }
    }
}
