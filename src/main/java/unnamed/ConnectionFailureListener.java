package unnamed;

import com.google.android.gms.common.ConnectionResult;

/**
 * Told when a connection to a Google Play service fails.
 */
public interface ConnectionFailureListener {
    void forward(ConnectionResult failure);
}
