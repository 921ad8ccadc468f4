/*
 * Tells a tap from a long press on one folder app, using the touch slop and the system long press
 * timeout. A down posts this object on the folder's handler; run then marks the press fired and
 * hands over to UiRunnable 21. An up launches the app only if run never fired.
 */
package unnamed;

import android.os.UserHandle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * Touch of one app in an open folder. A tap launches the app. Holding it runs UiRunnable 21
 * (haptic, drag of the app towards another app or the drop targets, then its popup through
 * UiRunnable 20); moving the finger before that cancels it. The pending long press is kept in
 * longPress[0].
 */
public final class FolderItemTouchListener implements View.OnTouchListener, Runnable {
    public final FolderFragment folderFragment;
    public final Runnable[] longPress;
    public final RelativeLayout appContainer;
    public final int position;
    public final String packageName;
    public final String className;
    public final UserHandle user;
    public float downX;
    public float downY;
    public boolean fired;

    public FolderItemTouchListener(FolderFragment folderFragment, Runnable[] longPress, RelativeLayout appContainer, int position, String packageName, String className, UserHandle user) {
        this.folderFragment = folderFragment;
        this.longPress = longPress;
        this.appContainer = appContainer;
        this.position = position;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
    }

    /** The long press: the folder's drag and popup (UiRunnable 21). */
    @Override
    public void run() {
        fired = true;
        // Clearing the cell first stops a later cancel from removing a callback that has already
        // run.
        longPress[0] = null;
        new UiRunnable(21, this).run();
    }

    private void cancel() {
        if (longPress[0] != null) {
            folderFragment.handler.removeCallbacks(longPress[0]);
            longPress[0] = null;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                // The down's raw position and event time are recorded on the fragment as its last
                // touch.
                folderFragment.lastTouchX = downX;
                folderFragment.lastTouchY = downY;
                folderFragment.lastTouchTime = event.getEventTime();
                // Any press still pending in the cell is removed before this one is posted, so the
                // cell holds one pending press at a time.
                cancel();
                fired = false;
                longPress[0] = this;
                folderFragment.handler.postDelayed(longPress[0], ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_MOVE:
                // Leaving the slop on either axis cancels the long press; the tap check is
                // separate and looks at the up position again.
                if (Math.abs(event.getRawX() - downX) > slop || Math.abs(event.getRawY() - downY) > slop) {
                    cancel();
                }
                return true;
            case MotionEvent.ACTION_UP:
                cancel();
                if (!fired) {
                    // The up is compared with the down position, so with a slop of 8, a down at
                    // (100, 200) and an up at (105, 203) launches the app, while an up at (110,
                    // 200) does not.
                    if (Math.abs(event.getRawX() - downX) <= slop && Math.abs(event.getRawY() - downY) <= slop) {
                        AppLauncher.launch(view.getContext(), packageName, className, user, view);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                cancel();
                return true;
            // Every action returns true, so the view keeps receiving the rest of the gesture.
            default:
                return true;
        }
    }
}
