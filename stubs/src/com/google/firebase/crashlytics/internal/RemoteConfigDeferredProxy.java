// Stand-in for firebase-crashlytics' RemoteConfigDeferredProxy, which the served
// firebase-crashlytics 18.4.3 does not have (it came with 18.6.0): only the member this project
// calls. Remove it if a newer firebase-crashlytics is put on the class path.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public class RemoteConfigDeferredProxy {
    /** Attaches the listener to the remote-config component once its deferred provider arrives. */
    public static void a(CrashlyticsRemoteConfigListener listener, Provider provider) {
        listener.remoteConfig = provider.get();
    }
}
