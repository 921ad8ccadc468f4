package unnamed;

import android.media.MediaPlayer;

/** Kind 2: the big battery screen's video plays without sound. */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int kind;

    public VideoPreparedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (kind) {
            case 2:
                mediaPlayer.setVolume(0f, 0f);
                return;
            case 0:
                // The voice assistant's background video plays without sound under the spoken replies.
                mediaPlayer.setVolume(0f, 0f);
                return;
            default:
                return;
        }
    }
}
