/*
 * Sets an AudioTrack's preferred output device; a null wrapper passes null, which clears the
 * preference.
 */
package unnamed;

import android.media.AudioTrack;

public abstract class AudioTrackCompat {
    public static void setPreferredDevice(AudioTrack audioTrack, PreferredDevice device) {
        audioTrack.setPreferredDevice(device == null ? null : device.deviceInfo);
    }
}
