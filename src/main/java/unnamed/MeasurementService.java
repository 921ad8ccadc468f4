/*
 * Binder interface for querying the remote measurement service's user properties and trigger URIs.
 * Each call can throw RemoteException when the remote side fails.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * The remote measurement service.
 */
public interface MeasurementService extends IInterface {
    List getUserProperties(String origin, String propertyFilter, boolean includeInternal, Event event) throws RemoteException;

    List getUserPropertiesForApp(String appId, boolean includeInternal, String origin, String propertyFilter) throws RemoteException;

    List getTriggerUris(Event event, Bundle params) throws RemoteException;
}
