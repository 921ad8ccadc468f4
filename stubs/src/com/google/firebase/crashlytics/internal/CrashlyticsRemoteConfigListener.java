// Stand-in for firebase-crashlytics' CrashlyticsRemoteConfigListener, which the served
// firebase-crashlytics 18.4.3 does not have (it came with 18.6.0): only what this project uses.
// Remove it if a newer firebase-crashlytics is put on the class path.
package com.google.firebase.crashlytics.internal;

public class CrashlyticsRemoteConfigListener {
    /** The remote-config component this listener is attached to, once available. */
    public Object remoteConfig;
}
