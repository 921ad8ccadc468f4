package unnamed;

import android.os.IInterface;

/** The native app-install ad as seen across the ads binder. */
public interface AppInstallAdInterface extends IInterface {
}
