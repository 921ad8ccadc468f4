/*
 * Starts dragging a home shortcut's slot on a long press. The slot layout becomes the drag payload
 * and hides itself, and the host fragment records a pending SHORTCUT move at the slot's index. The
 * device then gives a short vibration and the host blurs its background.
 */
package unnamed;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.RelativeLayout;

/** A long press on a home shortcut starts dragging its slot, like an app slot. */
public final class ShortcutLongClickListener implements View.OnLongClickListener {
    public final JarvisHomeFragment host;
    public final RelativeLayout layout;
    public final int index;

    public ShortcutLongClickListener(JarvisHomeFragment host, RelativeLayout layout, int index) {
        this.host = host;
        this.layout = layout;
        this.index = index;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The layout itself is passed as the drag's local state, so drag events can reach the slot
        // being moved; flag 0 makes it a plain in-app drag.
        layout.startDrag(null, new DragShadow(1, layout), layout, 0);
        layout.setVisibility(View.INVISIBLE);
        layout.setTag("HOME_APPS_DRAG_TAG");
        host.pendingType = "SHORTCUT";
        host.pendingData = "SHORTCUT";
        host.pendingIndex = index;
        Vibrator vibrator = (Vibrator) host.context.getSystemService(Context.VIBRATOR_SERVICE);
        // getSystemService can return null on devices without a vibrator, and the buzz is then
        // skipped.
        if (vibrator != null) {
            vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
        }
        host.blurJarvisBackground(host.context, index);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
