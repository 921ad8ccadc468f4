/*
 * Runnable that starts dragging one home-screen app view for a JarvisHomeFragment. It sets the
 * shared drag flag and clears the fragment's static dragStarted. If the fragment still has an
 * activity, it also vibrates, stores the app name, package and position as the fragment's pending
 * item, and shows the app popup. It then blurs the background, hides the view and starts a system
 * drag.
 */
package unnamed;

import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.RelativeLayout;

public final class HomeAppDragStarter implements Runnable{

    public final JarvisHomeFragment owner;
    /**
     * This is a one-element array, so whoever created this runnable can see the true written into
     * slot 0.
     */
    public final boolean[] dragFlag;
    public final String appName;
    public final String appPackage;
    public final int position;
    public final RelativeLayout view;

    public HomeAppDragStarter(JarvisHomeFragment owner, boolean[] dragFlag, String appName, String appPackage, int position, RelativeLayout view){
        this.owner = owner;
        this.dragFlag = dragFlag;
        this.appName = appName;
        this.appPackage = appPackage;
        this.position = position;
        this.view = view;
    }

    @Override
    public final void run() {
        JarvisHomeFragment owner = this.owner;
        owner.getClass();
        this.dragFlag[0] = true;
        JarvisHomeFragment.dragStarted = false;
        // When getActivity() returns null, the vibration and popup are skipped but the drag still starts.
        if (owner.getActivity() != null) {
            Vibrator vibrator = (Vibrator) owner.context.getSystemService("vibrator");
            if (vibrator != null) {
                // A 50 ms one-shot pulse; -1 is VibrationEffect.DEFAULT_AMPLITUDE.
                vibrator.vibrate(VibrationEffect.createOneShot(50L, -1));
            }
            owner.pendingType = this.appName;
            owner.pendingData = appPackage;
            owner.pendingIndex = this.position;
            // Drag start coordinates are reset to zero for the new drag.
            owner.dragStartX = 0.0f;
            owner.dragStartY = 0.0f;
            PopupHelper.showAppPopup(owner.getActivity(), this.view, this.position, owner.swipeOffsetY, owner.swipeOffsetX, owner.pendingType, owner.pendingData, "", true, false);
        }
        owner.blurJarvisBackground(owner.context, this.position);
        this.view.setAlpha(0.0f);
        // The view itself is passed as the drag's local state, with no drag flags (0). It is made
        // invisible only after the drag has started.
        this.view.startDrag(null, new DragShadow(1, this.view), this.view, 0);
        this.view.setVisibility(View.INVISIBLE);
        this.view.setTag("HOME_APPS_DRAG_TAG");
    }
}
