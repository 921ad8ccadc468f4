package unnamed;

import android.os.IInterface;

/**
 * Binder-style interface whose only callback receives a StatusResult.
 */
public interface Sr0 extends IInterface {

    void onResult(StatusResult statusResult);
}
