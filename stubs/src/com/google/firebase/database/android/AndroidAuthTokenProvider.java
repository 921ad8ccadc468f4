// Stand-in for the not-served firebase-database AndroidAuthTokenProvider: only the members this
// project calls.
package com.google.firebase.database.android;

import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.InternalTokenResult;

public class AndroidAuthTokenProvider {
    /** The auth interop instance, once its deferred provider has arrived. */
    public Object auth;

    /** Takes the auth instance from the deferred provider when it becomes available. */
    public static void d(AndroidAuthTokenProvider tokenProvider, Provider provider) {
        tokenProvider.auth = provider.get();
    }

    /** Tells the listener about a changed auth token. */
    public static void c(TokenProvider.TokenChangeListener listener, InternalTokenResult result) {
        listener.onTokenChange(result.getToken());
    }
}
