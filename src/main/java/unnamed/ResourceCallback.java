package unnamed;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.util.pool.StateVerifier;

/**
 * Told when a load fails. lock guards its state; verifier checks it is not used after being
 * recycled.
 */
public abstract class ResourceCallback implements ListenerHolder {
    public final StateVerifier verifier = StateVerifier.newInstance();
    public final Object lock = new Object();

    public abstract void onLoadFailed(GlideException exception, int maxLogLevel);
}
