package unnamed;

import android.os.IInterface;

/** A native ad's video controller, passed across the ads binder. */
public interface VideoAsset extends IInterface {
}
