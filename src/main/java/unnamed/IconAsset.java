package unnamed;

import android.os.IInterface;

/** A native ad's icon image, passed across the ads binder. */
public interface IconAsset extends IInterface {
}
