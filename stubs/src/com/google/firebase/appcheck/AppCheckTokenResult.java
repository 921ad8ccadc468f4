// Stand-in for the not-served firebase-appcheck-interop AppCheckTokenResult: only the member this
// project calls.
package com.google.firebase.appcheck;

public abstract class AppCheckTokenResult {
    public abstract String getToken();
}
