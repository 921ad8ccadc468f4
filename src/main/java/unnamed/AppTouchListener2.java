/*
 * The three arrays are shared with whoever built the listener, and dragStarted also goes to
 * HomeAppDragStarter. On down, the slot shrinks by 8 percent and schedules that starter. Up and
 * cancel remove the starter if it is still pending and animate the slot back to the home size
 * scale. The slop check uses view-local coordinates, while the popup position stored on the
 * fragment uses raw screen coordinates.
 */
package unnamed;

import android.os.UserHandle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * Touches on a home app slot. A tap opens the app; holding still for the long-press time starts
 * the drag with the app's popup (HomeAppDragStarter). The one-element arrays are this slot's state:
 * a tap still possible, the drag started, and the pending long-press task.
 */
public final class AppTouchListener2 implements View.OnTouchListener {
    public final JarvisHomeFragment fragment;
    public final boolean[] pendingClick;
    public final boolean[] dragStarted;
    public final RelativeLayout layout;
    public final Runnable[] longPressTask;
    public final String packageName;
    public final String className;
    public final int index;
    public final int touchSlop;
    public final UserHandle user;
    /**
     * View-local down point, used only for the slop check.
     */
    private float downX;
    private float downY;

    public AppTouchListener2(JarvisHomeFragment fragment, boolean[] pendingClick, boolean[] dragStarted, RelativeLayout layout, Runnable[] longPressTask, String packageName, String className, int index, int touchSlop, UserHandle user) {
        this.fragment = fragment;
        this.pendingClick = pendingClick;
        this.dragStarted = dragStarted;
        this.layout = layout;
        this.longPressTask = longPressTask;
        this.packageName = packageName;
        this.className = className;
        this.index = index;
        this.touchSlop = touchSlop;
        this.user = user;
    }

    /**
     * Clearing the slot after removal makes later calls do nothing.
     */
    private void cancelLongPress() {
        if (longPressTask[0] != null) {
            layout.removeCallbacks(longPressTask[0]);
            longPressTask[0] = null;
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // The popup opens at the finger.
                fragment.swipeOffsetX = event.getRawX();
                fragment.swipeOffsetY = event.getRawY();
                pendingClick[0] = true;
                dragStarted[0] = false;
                // Shrinks relative to the current scale, so 1.0 becomes 0.92 and 1.1 becomes
                // 1.012.
                layout.animate().scaleX(layout.getScaleX() * 0.92f).scaleY(layout.getScaleY() * 0.92f).setDuration(100);
                // A fresh starter is made on each down.
                longPressTask[0] = new HomeAppDragStarter(fragment, dragStarted, packageName, className, index, layout);
                layout.postDelayed(longPressTask[0], ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once the slop is exceeded, pendingClick stays false until the next down, even if
                // the finger moves back.
                if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
                    pendingClick[0] = false;
                    cancelLongPress();
                }
                return true;
            case MotionEvent.ACTION_UP:
                cancelLongPress();
                restoreScale();
                // A tap launches only if the finger stayed within the slop and dragStarted, which
                // HomeAppDragStarter receives, is still false.
                if (pendingClick[0] && !dragStarted[0]) {
                    pendingClick[0] = false;
                    AppLauncher.launch(fragment.context, packageName, className, user, layout);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                cancelLongPress();
                restoreScale();
                // A cancelled gesture never launches.
                pendingClick[0] = false;
                return true;
            default:
                return true;
        }
    }

    private void restoreScale() {
        // Returns to the slot's configured home size rather than to the scale before the press.
        float scale = AppUtils.getHomeSizeScale(fragment.context);
        layout.animate().scaleX(scale).scaleY(scale).setDuration(100);
    }
}
