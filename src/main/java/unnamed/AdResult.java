package unnamed;

import android.os.IInterface;

/** A wrapped object passed through an ads binder call (the SDK's IObjectWrapper). */
public interface AdResult extends IInterface {
}
