/*
 * Handles clicks on the media widget's controls and picks the behavior by an integer action code
 * fixed at construction. Codes 0 to 5 act through the activity's mediaController, which is read at
 * click time. Codes 0 to 4 do nothing when it is null, and code 5 then only plays its animation.
 * Code 6 and every other value open the notification listener settings screen and set the
 * activity's notificationCheckPending flag.
 */
package unnamed;

import android.content.Intent;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.view.View;
import android.view.animation.AnimationUtils;

import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.media.MediaWidgetActivity;

public final class MediaControlClickListener implements View.OnClickListener {
    /**
     * 0 play or pause, 1 previous, 2 next, 3 forward 15 s, 4 back 15 s, 5 open the player app,
     * anything else listener settings.
     */
    public final int action;
    public final MediaWidgetActivity activity;

    public MediaControlClickListener(final MediaWidgetActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final MediaWidgetActivity activity = this.activity;
        switch (this.action) {
            case 0:
                // Pauses only when the state is playing and otherwise plays, which also covers a
                // null playback state.
                if (activity.mediaController != null) {
                    final PlaybackState playbackState = activity.mediaController.getPlaybackState();
                    // 3 is PlaybackState.STATE_PLAYING
                    if (playbackState != null && playbackState.getState() == 3) {
                        activity.mediaController.getTransportControls().pause();
                        break;
                    }
                    activity.mediaController.getTransportControls().play();
                    break;
                }
                break;
            case 1:
                if (activity.mediaController != null) {
                    activity.mediaController.getTransportControls().skipToPrevious();
                    break;
                }
                break;
            case 2:
                if (activity.mediaController != null) {
                    activity.mediaController.getTransportControls().skipToNext();
                    break;
                }
                break;
            case 3:
                if (activity.mediaController != null) {
                    final PlaybackState playbackState2 = activity.mediaController.getPlaybackState();
                    if (playbackState2 != null) {
                        // Moves 15000 ms past the reported position with no upper clamp, and
                        // nothing happens when there is no playback state.
                        activity.mediaController.getTransportControls().seekTo(playbackState2.getPosition() + 15000L);
                        break;
                    }
                    break;
                }
                break;
            case 4:
                if (activity.mediaController != null) {
                    final PlaybackState playbackState3 = activity.mediaController.getPlaybackState();
                    if (playbackState3 != null) {
                        final MediaController mediaController = activity.mediaController;
                        final long position = playbackState3.getPosition();
                        // Clamped at zero: at position 9000 the target is max(0, -6000) = 0, and
                        // at 40000 it is 25000.
                        mediaController.getTransportControls().seekTo(Math.max(0L, position - 15000L));
                        break;
                    }
                    break;
                }
                break;
            case 5:
                // The scale-up animation plays on the clicked view even when there is no
                // controller.
                view.startAnimation(AnimationUtils.loadAnimation(activity.activity, R.anim.scale_up));
                if (activity.mediaController != null) {
                    // Opens the app that owns the media session through its package name, and a
                    // package with no launch intent is ignored.
                    final Intent launchIntentForPackage = activity.activity.getPackageManager().getLaunchIntentForPackage(activity.mediaController.getPackageName());
                    if (launchIntentForPackage != null) {
                        activity.startActivity(launchIntentForPackage);
                        break;
                    }
                    break;
                }
                break;
            case 6:
                activity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                // The flag is raised on the activity after the settings screen has been started.
                activity.notificationCheckPending = true;
                break;
            default:
                activity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                activity.notificationCheckPending = true;
                break;
        }
    }
}
