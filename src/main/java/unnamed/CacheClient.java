package unnamed;

import android.os.DeadObjectException;

/**
 * Binds the ads cache service.
 */
public interface CacheClient {
    /** The bound service; throws DeadObjectException when its process has died. */
    Object getService() throws DeadObjectException;
}
