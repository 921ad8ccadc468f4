/*
 * Restarts a video when it finishes, so it plays in a loop. The kind tells the type of the owner:
 * 1 is the big battery screen and 0 is a startup step of the voice assistant. The owner must match
 * the kind, or the cast fails.
 */
package unnamed;

import android.media.MediaPlayer;

import zennotec.launcher.jarvis.jarviswidgets.WeatherBatteryBig;

/** Kind 1: the big battery screen's video starts again when it ends. */
public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object owner;

    public VideoCompletionListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (kind) {
            case 1: {
                WeatherBatteryBig screen = (WeatherBatteryBig) owner;
                // A view already cleared by the screen is skipped, so a late completion does
                // nothing.
                if (screen.videoView != null) {
                    screen.videoView.start();
                }
                return;
            }
            case 0: {
                // The voice assistant's background video starts again when it ends.
                JarvisStartupRunnable step = (JarvisStartupRunnable) owner;
                if (step.assistant.videoView != null) {
                    step.assistant.videoView.start();
                }
                return;
            }
            default:
                // Any other kind ignores the completion.
                return;
        }
    }
}
