/*
 * Binder-style callback interface that hands a single Bundle to its implementer.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleCallback extends IInterface {

    void onBundle(Bundle bundle);
}
