package unnamed;

import android.os.IInterface;

/** An ad object the ad service hands back across the ads binder. */
public interface AppOpenAdResult extends IInterface {
}
