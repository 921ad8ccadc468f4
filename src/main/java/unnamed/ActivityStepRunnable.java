/*
 * Runs one numbered step of the launcher's onboarding and DIY-mode UI on the given MainActivity;
 * the step is fixed when the runnable is built. Several steps post further ActivityStepRunnable or
 * ActionRunnable2 instances with delays, so the tour advances as a chain of delayed callbacks.
 * Step 7 stores its follow-up in activity.onboardingRunnable on activity.onboardingHandler, where
 * other code can reach it. Steps work on static views held by MainActivity, JarvisHomeFragment and
 * CategoryFragment, and the default branch expects MainActivity.viewPager and diyOverlay to exist.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import zennotec.launcher.jarvis.MainActivity;

public final class ActivityStepRunnable implements Runnable {
    public final MainActivity activity;
    public final int step;

    public ActivityStepRunnable(MainActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    /**
     * Any step outside 0 to 13, negative values included, falls to the default branch, which opens
     * DIY mode. Step 0 clears the status and navigation bar colours only when the activity has a
     * window.
     */
    @Override
    public final void run() { switch (step) { case 0: if (activity.getWindow() != null) { activity.getWindow().setStatusBarColor(Color.TRANSPARENT); activity.getWindow().setNavigationBarColor(Color.TRANSPARENT); } break;
                // Step 1 runs DispatchRunnable3 action 19 on a new background thread instead of
                // the calling thread.
                case 1: new Thread(new DispatchRunnable3(19, this)).start(); break;
                case 2: MainActivity.fadeOutOnboardingHandAndText(activity); break;
                case 3: MainActivity.fadeOutOnboardingHandAndText(activity); break;
                // Step 4 hides the overlay, stops the hand animation and opens the home drag
                // layout's top view. It schedules ActionRunnable2 action 9 after 3000 ms, but only
                // when the drag layout exists.
                case 4: activity.onboardingOverlay.setVisibility(View.GONE); activity.onboardingHandIcon.animate().cancel(); if (JarvisHomeFragment.dragTopLayout != null) { JarvisHomeFragment.dragTopLayout.openTopView(true); new Handler().postDelayed(new ActionRunnable2(9, this), 3000); } break;
                case 5: if (activity.onboardingText != null) { activity.onboardingText.animate().alpha(1f).setDuration(300).start(); } break;
                case 6: MainActivity.dismissOnboardingNormal(activity); break;
                // Step 7 starts the categories part. It marks onboarding active, swipes to page 2
                // and shows the overlay with only the text. The text fades in through step 8 after
                // 500 ms. The category header pulses between 0.98 and 1.05 scale in 1500 ms
                // cycles; repeat count -1 repeats forever. The AnimatorSet is kept as the header's
                // tag, its only reference beyond this call. Step 9 is scheduled after 5000 ms, and
                // taps on the test button or the overlay go to ClickHandler2 action 6.
                case 7: if (activity.onboardingOverlay != null) { MainActivity.onboardingActive = true; activity.isOnboardingInProgress = false; if (MainActivity.viewPager != null) { MainActivity.viewPager.setCurrentItem(2, true); } activity.onboardingOverlay.setVisibility(View.VISIBLE); activity.onboardingOverlay.setBackgroundColor(Color.TRANSPARENT); activity.onboardingHandIcon.setVisibility(View.GONE); activity.onboardingText.setText("Add and Edit Categories."); activity.onboardingText.setAlpha(0f); activity.onboardingText.setVisibility(View.VISIBLE); new Handler(Looper.getMainLooper()).postDelayed(new ActivityStepRunnable(activity, 8), 500); if (CategoryFragment.topHeader != null) { ValueAnimator scaleUpX = ObjectAnimator.ofFloat(CategoryFragment.topHeader, "scaleX", 0.98f, 1.05f, 0.98f); ValueAnimator scaleUpY = ObjectAnimator.ofFloat(CategoryFragment.topHeader, "scaleY", 0.98f, 1.05f, 0.98f); AnimatorSet set = new AnimatorSet(); set.playTogether(scaleUpX, scaleUpY); set.setDuration(1500); set.setInterpolator(new AccelerateDecelerateInterpolator()); scaleUpX.setRepeatCount(-1); scaleUpY.setRepeatCount(-1); set.start(); CategoryFragment.topHeader.setTag(set); } activity.onboardingRunnable = new ActivityStepRunnable(activity, 9); activity.onboardingHandler.postDelayed(activity.onboardingRunnable, 5000); ClickHandler2 handler = new ClickHandler2(activity, 6); activity.testOnboardingButton.setOnClickListener(handler); activity.onboardingOverlay.setOnClickListener(handler); } break;
                case 8: if (activity.onboardingText != null) { activity.onboardingText.animate().alpha(1f).setDuration(300).start(); } break;
                case 9: MainActivity.dismissOnboardingSmall(activity); break;
                // Step 10 swipes to page 1 and then runs ActionRunnable2 action 10 after 500 ms.
                case 10: if (MainActivity.viewPager != null) { MainActivity.viewPager.setCurrentItem(1, true); } new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable2(10, this), 500); break;
                case 11: if (activity.onboardingText != null) { activity.onboardingText.animate().alpha(1f).setDuration(300).start(); } break;
                case 12: MainActivity.completeOnboarding(activity); break;
                // Step 13 jumps to page 1 without animation before onboarding is shown.
                case 13: if (MainActivity.viewPager != null) { MainActivity.viewPager.setCurrentItem(1, false); } activity.showOnboarding(); break;
                // The default branch shrinks the pager to 45% and shifts it using integer
                // arithmetic. On a 1080 by 2400 screen, translationY is -26*2400/100 = -624 and
                // translationX is 22*1080/100 = 237.
                default: activity.diyOverlay.removeAllViews(); MainActivity.viewPager.animate().scaleX(0.45f);
                    MainActivity.viewPager.animate().scaleY(0.45f); MainActivity.viewPager.animate().translationY((-26 * activity.screenHeight) / 100);
                    MainActivity.viewPager.animate().translationX((22 * activity.screenWidth) / 100); activity.diyOverlay.setVisibility(View.VISIBLE);
                    // The two colour literals were lost (empty strings throw in parseColor): a dim fill and the
                    // default colour 2 stroke stand in for them.
                    GradientDrawable border = new GradientDrawable(); border.setColor(Color.parseColor("#50000000")); border.setStroke(activity.screenWidth / 200, Color.parseColor("#8493B5"));
                    // Stroke width is screenWidth/200 and corner radius is 3% of the width, so a
                    // 1080 width gives a 5 px stroke and a 32 px radius. The bordered pager is in
                    // place before the DIY fragment is shown.
                    border.setCornerRadius((activity.screenWidth * 3) / 100); MainActivity.viewPager.setBackground(border);
                    activity.showDiyFragment(new DiyModeFragment()); break;
            }
    }
}
