package unnamed;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

/**
 * Binder-style interface whose only callback receives a Status.
 */
public interface Sr0 extends IInterface {

    void onResult(Status status);
}
