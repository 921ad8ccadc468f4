package unnamed;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

import zennotec.launcher.jarvis.media.MediaWidgetActivity;

/** The media widget follows its session: new track data and play state show at once. */
public final class MediaSessionCallback extends MediaController.Callback {
    public final MediaWidgetActivity activity;

    public MediaSessionCallback(MediaWidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMetadataChanged(MediaMetadata metadata) {
        activity.updateMetadata();
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackState state) {
        activity.updatePlayPauseIcon(state);
    }
}
