/*
 * The listener is also the long-press Runnable. ACTION_DOWN posts it after the system long-press
 * timeout; moving beyond the touch slop, lifting the finger or a cancel removes it. The cell dims
 * to 60 percent alpha while held.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Touch of one cell of the recent-apps box. A tap launches the app. Holding it records the cell,
 * the app and the touch point in RecentAppsFragment's statics and runs its delayed task
 * (ActionRunnable2 18), which shows the app's popup; moving the finger first cancels that.
 */
public final class AppTouchListener implements View.OnTouchListener, Runnable {
    public final AppEntry2 app;
    public final int index;
    public final LinearLayout layout;
    public final Context context;
    /**
     * Set only by run and reset on each down, so a lift after the popup has opened does not also
     * launch the app.
     */
    public boolean longPressed;
    public float downX;
    public float downY;

    public AppTouchListener(AppEntry2 app, int index, LinearLayout layout, Context context) {
        this.app = app;
        this.index = index;
        this.layout = layout;
        this.context = context;
    }

    /** The long press: the popup of this app. */
    @Override
    public void run() {
        longPressed = true;
        RecentAppsFragment.recentRow = layout;
        RecentAppsFragment.layoutMode = index;
        RecentAppsFragment.startX = downX;
        RecentAppsFragment.startY = downY;
        RecentAppsFragment.recentAppsKey = app.packageName;
        RecentAppsFragment.newAppsKey = app.className;
        RecentAppsFragment.sectionKey = app.userHandle == null ? "" : app.userHandle.toString();
        // Constant 0 is HapticFeedbackConstants.LONG_PRESS.
        layout.performHapticFeedback(0);
        // With no delayedTask set, only the statics are updated.
        if (RecentAppsFragment.delayedTask != null) {
            RecentAppsFragment.delayedTask.run();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                longPressed = false;
                downX = event.getRawX();
                downY = event.getRawY();
                view.setAlpha(0.6f);
                // Lifting before the timeout removes this task, so the press counts as a tap.
                view.postDelayed(this, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(context).getScaledTouchSlop();
                // The slop is in pixels. With a slop of 24, a 30 px drift cancels the long press,
                // and the later lift then fails the same distance check, so nothing launches.
                if (Math.abs(event.getRawX() - downX) > slop || Math.abs(event.getRawY() - downY) > slop) {
                    view.removeCallbacks(this);
                    view.setAlpha(1.0f);
                }
                return true;
            case MotionEvent.ACTION_UP:
                view.setAlpha(1.0f);
                view.removeCallbacks(this);
                // Launches only if no popup opened and the finger ended within the slop on both
                // axes, measured from the down point.
                if (!longPressed && Math.abs(event.getRawX() - downX) <= ViewConfiguration.get(context).getScaledTouchSlop()
                        && Math.abs(event.getRawY() - downY) <= ViewConfiguration.get(context).getScaledTouchSlop()) {
                    AppLauncher.launch(context, app.packageName, app.className, app.userHandle, view);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(1.0f);
                view.removeCallbacks(this);
                return true;
            default:
                // All other actions are consumed as well.
                return true;
        }
    }
}
