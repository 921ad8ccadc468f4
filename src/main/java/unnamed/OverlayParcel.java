package unnamed;

import android.os.IInterface;

/** The overlay a native ad view shows over its assets. */
public interface OverlayParcel extends IInterface {
}
