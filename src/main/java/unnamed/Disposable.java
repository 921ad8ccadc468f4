package unnamed;

import android.os.IInterface;

/** An ads binder interface that declares no call of its own. */
public interface Disposable extends IInterface {
}
