// Stand-in for the not-served firebase-database TokenProvider: only the members this project
// calls.
package com.google.firebase.database.core;

public interface TokenProvider {
    void getToken(boolean forceRefresh, GetTokenCompletionListener listener);

    interface GetTokenCompletionListener {
        void onSuccess(String token);

        void onError(String error);
    }

    interface TokenChangeListener {
        void onTokenChange(String token);
    }
}
