package unnamed;

import com.google.android.gms.internal.ads.zzbp;

/**
 * Listens to the player's events.
 */
public interface PlayerCommand {
    /** An event with a count and a time, such as dropped frames over an elapsed time. */
    void handle(PlayerHandle eventTime, int count, long timeMs);

    void onEvent(zzbp error);

    void onMediaEntry(MediaEntry mediaItem);

    void onVideoDisabled(PlayerHandle eventTime, DecoderCounters counters);
}
