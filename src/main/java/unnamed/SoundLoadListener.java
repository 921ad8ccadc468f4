package unnamed;

import android.media.SoundPool;
import android.util.Log;

/**
 * Load listener of the UI sound pool that MainActivity fills. A sound that fails to load is
 * logged; playing it later simply does nothing.
 */
public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if (status != 0) {
            Log.e("SoundLoadListener", "sound " + sampleId + " failed to load: " + status);
        }
    }
}
