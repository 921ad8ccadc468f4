package unnamed;

import android.os.IInterface;

/**
 * A remote service interface reached through a binder.
 */
public interface RemoteInterface extends IInterface {
}
