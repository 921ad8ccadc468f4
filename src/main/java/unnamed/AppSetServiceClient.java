/*
 * Play services client for the app set ID service, built on ServiceClient. It overrides the base
 * class hooks to supply the service descriptor, the start action, the minimum services version and
 * the feature list, and converts a bound IBinder into a typed interface.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class AppSetServiceClient extends ServiceClient {
    @Override
    public final int getMinApkVersion() {
        // Minimum Google Play services version code this client asks for.
        return 212800000;
    }

    @Override
    public final IInterface asInterface(IBinder iBinder) {
        AppSetServiceProxy appSetServiceProxy;
        if (iBinder == null) {
            appSetServiceProxy = null;
        } else {
            // queryLocalInterface returns a local object only when the service lives in the same
            // process; otherwise the binder is wrapped in a new proxy. A null binder gives a null
            // interface.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
            appSetServiceProxy = queryLocalInterface instanceof AppSetServiceProxy ? (AppSetServiceProxy) queryLocalInterface : new AppSetServiceProxy(iBinder);
        }
        return appSetServiceProxy;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return Assertions.FEATURES;
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor looked up in asInterface, or local lookups never match.
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean requiresGooglePlayServices() {
        return true;
    }

    public AppSetServiceClient(Context context, Looper looper, int i, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, i, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
