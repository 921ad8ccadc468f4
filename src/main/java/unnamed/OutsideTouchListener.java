/*
 * Passes touches that land outside a dialog's content area on to the dialog, rewritten so the
 * dialog can treat them as outside touches.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    /**
     * Offset of the content area, taken from the rect's left and top edges at construction.
     */
    public final int left;
    public final int top;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View findViewById = view.findViewById(android.R.id.content);
        int contentLeft = findViewById.getLeft() + this.left;
        int contentTop = findViewById.getTop() + this.top;
        // Example: content at 10,20 sized 300 by 200 with offset 5,5 gives the box from 15,25 to
        // 315,225.
        RectF rectF = new RectF(contentLeft, contentTop, findViewById.getWidth() + contentLeft, findViewById.getHeight() + contentTop);
        // Touches inside the dialog content are left to the dialog itself.
        if (rectF.contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        // Changes are made to the copy, which leaves the original event as the view received it.
        MotionEvent obtain = MotionEvent.obtain(motionEvent);
        if (motionEvent.getAction() == 1) {
            // Actions 1 and 4 are ACTION_UP and ACTION_OUTSIDE; other actions keep their value
            // here.
            obtain.setAction(4);
        }
        // Older platforms get a down event placed just beyond the window's touch slop.
        if (Build.VERSION.SDK_INT < 28) {
            obtain.setAction(0);
            int i = this.touchSlop;
            // With a slop of 8 the point moves to -9,-9, and ACTION_DOWN overwrites any action set
            // above, including ACTION_OUTSIDE.
            obtain.setLocation(-(i + 1), -(i + 1));
        }
        view.performClick();
        return this.dialog.onTouchEvent(obtain);
    }
}
