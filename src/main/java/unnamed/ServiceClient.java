/*
 * Holds what a Play services client is built with: its context, looper, service id, settings and
 * two connection callbacks, plus the bound service interface once one is stored. Subclasses supply
 * the binder conversion, descriptor, start action, minimum APK version and feature list.
 * getService hands out the interface and fails fast until something stores it in service.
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

/**
 * Base of a client bound to one Google Play services API. A subclass names the service, the
 * action that starts it and how its binder becomes an interface.
 */
public abstract class ServiceClient {
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final ClientSettings clientSettings;
    public final ConnectionCallbacks connectionCallbacks;
    public final OnConnectionFailedListener connectionFailedListener;
    /** The service interface while connected, else null. */
    public IInterface service;

    public ServiceClient(Context context, Looper looper, int serviceId, ClientSettings clientSettings,
            ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.clientSettings = clientSettings;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    /**
     * Throwing here instead of returning null makes a call made before the connection is up fail
     * at once with a clear message, rather than later with a NullPointerException.
     */
    public final IInterface getService() {
        if (this.service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return this.service;
    }

    public abstract int getMinApkVersion();

    /**
     * Turns the raw binder received on binding into the typed interface that is kept in service.
     */
    public abstract IInterface asInterface(IBinder binder);

    public abstract Feature[] getApiFeatures();

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract boolean requiresGooglePlayServices();
}
