// Stand-in for the not-served firebase-database ConnectionTokenProvider: only the members this
// project calls.
package com.google.firebase.database.connection;

public interface ConnectionTokenProvider {
    void getToken(boolean forceRefresh, GetTokenCallback callback);

    interface GetTokenCallback {
        void onSuccess(String token);

        void onError(String error);
    }
}
