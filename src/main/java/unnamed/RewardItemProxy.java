package unnamed;

import android.os.RemoteException;

/**
 * The reward item of a rewarded ad, read from the ads process.
 */
public interface RewardItemProxy {
    int getAmount() throws RemoteException;
}
