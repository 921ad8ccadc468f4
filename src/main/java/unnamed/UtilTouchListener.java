/*
 * Handles touches on the home page's utility icons. Each instance serves one icon, chosen by kind.
 * A press scales the icon down to 90%. A release restores the size, plays the click sound and runs
 * act(). A cancel only restores the size, so a dragged-off press does nothing. torchOn is static,
 * so every instance shares the torch state that the flashlight icon toggles.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import zennotec.launcher.jarvis.dialer.DialerActivity;

/**
 * The four utility icons at the top of the home page. A press shrinks the icon and the release
 * acts: 0 opens the media widget in music mode, 1 the flashlight, 2 opens the dialer and 3 the news.
 */
public final class UtilTouchListener implements View.OnTouchListener {
    public final JarvisHomeFragment fragment;
    public final int kind;
    /** The torch state this launcher last set. */
    public static boolean torchOn;

    public UtilTouchListener(JarvisHomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning true for every action, and above all for ACTION_DOWN, keeps the later move, up
        // and cancel events of the gesture coming to this listener.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100);
                return true;
            case MotionEvent.ACTION_UP:
                view.animate().scaleX(1f).scaleY(1f).setDuration(100);
                AppUtils.applySound(fragment.context);
                act();
                return true;
            case MotionEvent.ACTION_CANCEL:
                view.animate().scaleX(1f).scaleY(1f).setDuration(100);
                return true;
            default:
                return true;
        }
    }

    /**
     * Runs the action for kind. Any kind other than 0, 1 or 2 falls to the default branch and
     * opens the news.
     */
    private void act() {
        Context context = fragment.context;
        switch (kind) {
            case 0:
                // Music mode: the home draws back and the media widget opens over it; closing the
                // widget brings the home back (MediaWidgetActivity.onDestroy).
                JarvisHomeFragment.animateMusicMode(context, true);
                fragment.startActivity(new Intent(context, zennotec.launcher.jarvis.media.MediaWidgetActivity.class));
                return;
            case 1:
                // Without a camera manager, the flashlight press does nothing at all, with no
                // toast.
                if (fragment.camManager == null) {
                    return;
                }
                try {
                    // Only the first camera that reports a flash is toggled. FLASH_INFO_AVAILABLE
                    // can be null, so null counts as no flash.
                    for (String id : fragment.camManager.getCameraIdList()) {
                        Boolean hasFlash = fragment.camManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                        if (hasFlash != null && hasFlash) {
                            fragment.camManager.setTorchMode(id, !torchOn);
                            // torchOn flips only after setTorchMode returns. If the call throws,
                            // the stored state stays as it was. For example, with torchOn false, a
                            // press asks for true and then stores true.
                            torchOn = !torchOn;
                            return;
                        }
                    }
                    // This line is reached only when no camera id reported a flash.
                    Toast.makeText(context, "No flashlight on this device", Toast.LENGTH_SHORT).show();
                } catch (CameraAccessException | RuntimeException e) {
                    // CameraAccessException and runtime failures, such as a camera that has gone
                    // away, both end in this toast instead of a crash.
                    Toast.makeText(context, "Flashlight not available", Toast.LENGTH_SHORT).show();
                }
                return;
            case 2:
                fragment.startActivity(new Intent(context, DialerActivity.class));
                return;
            default:
                try {
                    // If no app can handle the web link, startActivity throws
                    // ActivityNotFoundException, a RuntimeException, and the user sees a toast
                    // instead.
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://news.google.com/")));
                } catch (RuntimeException e) {
                    Toast.makeText(context, "No app can show the news", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
