package unnamed;

import android.os.IInterface;

/** Creates the delegates of native ad views. */
public interface NativeAdViewDelegateCreator extends IInterface {
}
