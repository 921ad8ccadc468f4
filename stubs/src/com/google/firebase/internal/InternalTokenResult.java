// Stand-in for the not-served firebase-auth-interop InternalTokenResult: only the member this
// project calls.
package com.google.firebase.internal;

public class InternalTokenResult {
    private final String token;

    public InternalTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
