/*
 * Forwards ad click callbacks to a remote listener across a binder boundary. Both click methods
 * call onClick on whatever listener is stored in remote at that moment. They do nothing when it is
 * null, and they log a RemoteException instead of rethrowing it. Close events are accepted and
 * ignored.
 */
package unnamed;

import android.os.RemoteException;

public final class AdClickForwarder implements AdCallback, AdClickListener, AdClosedListener {
    public RemoteAdListener remote;

    @Override
    public final synchronized void onPhysicalClick() {
        // The field is read once under the object's lock, so the null check and the call use the
        // same reference.
        RemoteAdListener remoteAdListener = this.remote;
        if (remoteAdListener != null) {
            try {
                remoteAdListener.onClick();
            } catch (RemoteException e) {
                AdLog.error("Remote Exception at onPhysicalClick.", e);
            }
        }
    }

    @Override
    public final synchronized void onAdClicked() {
        RemoteAdListener remoteAdListener = this.remote;
        if (remoteAdListener != null) {
            try {
                remoteAdListener.onClick();
            } catch (RemoteException e) {
                AdLog.error("Remote Exception at onAdClicked.", e);
            }
        }
    }

    @Override
    public final synchronized void onAdClosed() {
    }
}
