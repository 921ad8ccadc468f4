package unnamed;

import android.media.AudioDeviceInfo;

/**
 * The audio output device the player should route to.
 */
public final class PreferredDevice {
    public final AudioDeviceInfo deviceInfo;

    public PreferredDevice(AudioDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
