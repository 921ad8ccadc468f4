/*
 * Gesture listener whose reaction to each gesture depends on the type passed in. Type 0 serves a
 * CategoryFragment, 1 a JarvisHomeFragment held through a WeakReference, 2 a SwipeCatcher, and 3 a
 * WidgetPageFragment. Each callback casts target according to type, so the pair given to the
 * constructor must match. Double taps send a lock broadcast, long presses open settings screens,
 * type 2 handles vertical flings, and taps end edit modes. Any type not handled by a callback
 * falls back to the SimpleOnGestureListener default.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import zennotec.launcher.jarvis.MainActivity;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.settings.QuickSettingsActivity;
import zennotec.launcher.jarvis.settings.SettingsPage2;
import zennotec.launcher.jarvis.utils.SwipeCatcher;

import github.chenupt.dragtoplayout.DragTopLayout;

import java.lang.ref.WeakReference;

public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {

    /**
     * Chooses the branch in every callback; type 2 is handled only in onFling.
     */
    public final int type;
    /**
     * Holds a WeakReference for type 1 and the fragment or catcher itself for the other types; a
     * mismatched object throws ClassCastException when the first matching gesture arrives.
     */
    public final Object target;

    /**
     * Keeps the home fragment only weakly, so this listener does not stop it from being
     * garbage-collected.
     */
    public GestureHandler(JarvisHomeFragment fragment) {
        this.type = 1;
        this.target = new WeakReference<>(fragment);
    }

    public GestureHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        switch (type) {
            case 1:
                // The reference can be cleared, so the broadcast is skipped when the fragment or
                // its context is gone, but the double tap is still reported as handled.
                JarvisHomeFragment fragment = ((WeakReference<JarvisHomeFragment>) target).get();
                if (fragment != null && fragment.getContextOrNull() != null) {
                    AppUtils.sendDoubleTapLockBroadcast(fragment.getContextOrNull());
                }
                return true;
            case 0:
                CategoryFragment category = (CategoryFragment) target;
                AppUtils.sendDoubleTapLockBroadcast(category.context);
                return true;
            case 3:
                WidgetPageFragment widgetPage = (WidgetPageFragment) target;
                AppUtils.sendDoubleTapLockBroadcast(widgetPage.context);
                return true;
        }
        return super.onDoubleTap(e);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Type 1 claims every down event; other types use the superclass result.
        return type == 1 || super.onDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        switch (type) {
            case 1:
                // The home screen type never consumes flings.
                return false;
            case 2:
                // A fling counts along an axis only when it travels more than 120 px and moves
                // faster than 200 px per second along that axis; e1.y 600, e2.y 400 and velocityY
                // -900 is an upward swipe.
                float swipeThreshold = 120f;
                float speedThreshold = 200f;
                boolean result = false;

                // Horizontal swipes are checked first, so a diagonal fling that passes both tests
                // is treated as horizontal and returns false.
                if ((e1.getX() - e2.getX() > swipeThreshold && Math.abs(velocityX) > speedThreshold) ||
                        (e2.getX() - e1.getX() > swipeThreshold && Math.abs(velocityX) > speedThreshold)) {
                    // Horizontal swipes are not handled.
                } else if (e1.getY() - e2.getY() > swipeThreshold && Math.abs(velocityY) > speedThreshold) {
                    // An upward swipe toggles the top panel: it closes an expanded panel, or else
                    // opens it through ShowPanelTask after 50 ms on a Handler for the current
                    // thread's looper.
                    if (JarvisHomeFragment.dragTopLayout.getState() == DragTopLayout.PanelState.EXPANDED) {
                        JarvisHomeFragment.dragTopLayout.closeTopView(true);
                    } else {
                        new Handler().postDelayed(new ShowPanelTask(), 50);
                    }
                    result = true;
                } else if (e2.getY() - e1.getY() > swipeThreshold && Math.abs(velocityY) > speedThreshold) {
                    // With swipe-down-to-search off, a downward swipe asks for the notification
                    // shade through a broadcast when the accessibility service is on, and shows
                    // the accessibility dialog when it is not.
                    if (!MainActivity.homeSwipeDown) {
                        SwipeCatcher swipeCatcher = (SwipeCatcher) target;
                        if (AppUtils.isAccessibilityServiceEnabled(swipeCatcher.context)) {
                            Context context = swipeCatcher.context;
                            String message = "Broadcasting message";
                            Log.d("sender", message);
                            Intent intent = new Intent("do_stuff");
                            intent.putExtra("key", "notification");
                            BroadcastHub.getInstance(context).sendBroadcast(intent);
                        } else {
                            // The catcher's context must be an Activity here, or this cast throws.
                            AppUtils.showAccDialog((Activity) swipeCatcher.context);
                        }
                    } else {
                        DragTopLayout dragTopLayout = JarvisHomeFragment.dragTopLayout;
                        if (dragTopLayout != null) {
                            // With swipe-down-to-search on, only the layout's touch mode is turned on, and
                            // only if the layout exists.
                            dragTopLayout.setTouchMode(true);
                        }
                    }
                    result = true;
                }
                // False when neither vertical test passes, so short or slow flings are not
                // consumed.
                return result;
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        switch (type) {
            case 1:
                JarvisHomeFragment fragment = ((WeakReference<JarvisHomeFragment>) target).get();
                // The fragment must still exist and be attached, because requireContext throws
                // when it has no context.
                if (fragment != null && fragment.isAttachedToHost()) {
                    Vibrator vibrator = (Vibrator) fragment.requireContext().getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
                    }
                    // The pending transition is set right after startActivity so the
                    // quick-settings enter animation is used for this launch.
                    fragment.startActivityFromFragment(new Intent(fragment.requireContext(), QuickSettingsActivity.class));
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().overridePendingTransition(R.anim.quick_settings_enter, R.anim.no_animation);
                    }
                } else {
                    Log.w("GestureSwipe", "Fragment not attached. Skipping startActivity.");
                }
                return;
            case 0:
                CategoryFragment category = (CategoryFragment) target;
                // Cases 0 and 3 act only when no item lies under the press point. They then
                // vibrate for 50 ms and open SettingsPage2.
                if (category.recyclerView.findChildViewUnder(e.getX(), e.getY()) == null) {
                    Vibrator vibrator = (Vibrator) category.context.getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
                    }
                    category.startActivityFromFragment(new Intent(category.context, SettingsPage2.class));
                }
                return;
            case 3:
                WidgetPageFragment widgetPage = (WidgetPageFragment) target;
                if (widgetPage.widgetRecyclerView.findChildViewUnder(e.getX(), e.getY()) == null) {
                    Vibrator vibrator = (Vibrator) widgetPage.context.getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
                    }
                    widgetPage.startActivityFromFragment(new Intent(widgetPage.context, SettingsPage2.class));
                }
                return;
        }
        super.onLongPress(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (type == 1) {
            // Only the home screen type reacts to confirmed single taps; the others use the
            // superclass result.
            HomeActions.onSingleTap();
            return true;
        }
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        switch (type) {
            case 3:
                WidgetPageFragment widgetPage = (WidgetPageFragment) target;
                // In a widget page a tap first leaves edit mode; outside edit mode, an empty page
                // shows the add-widget hint, and otherwise the tap is not consumed.
                if (widgetPage.isEditMode()) {
                    widgetPage.setEditMode(false);
                    return true;
                }
                if (widgetPage.widgets.isEmpty()) {
                    widgetPage.showAddWidgetHint();
                    return true;
                }
                return false;
            case 0:
                CategoryFragment category = (CategoryFragment) target;
                // A category leaves edit mode only when the tap lands on empty space; taps on
                // items go to the superclass.
                if (category.isEditing() && category.recyclerView.findChildViewUnder(e.getX(), e.getY()) == null) {
                    category.setEditMode(false);
                    return true;
                }
                return super.onSingleTapUp(e);
        }
        return super.onSingleTapUp(e);
    }
}
