package unnamed;

import android.os.IInterface;

/** A native ad's media content, passed across the ads binder. */
public interface MediaAsset extends IInterface {
}
