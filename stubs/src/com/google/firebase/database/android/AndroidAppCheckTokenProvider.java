// Stand-in for the not-served firebase-database AndroidAppCheckTokenProvider: only the members this
// project calls.
package com.google.firebase.database.android;

import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inject.Provider;

public class AndroidAppCheckTokenProvider {
    /** The App Check interop instance, once its deferred provider has arrived. */
    public Object appCheck;

    /** Takes the App Check instance from the deferred provider when it becomes available. */
    public static void b(AndroidAppCheckTokenProvider tokenProvider, Provider provider) {
        tokenProvider.appCheck = provider.get();
    }

    /** Tells the listener about a changed App Check token. */
    public static void f(TokenProvider.TokenChangeListener listener, AppCheckTokenResult result) {
        listener.onTokenChange(result.getToken());
    }
}
