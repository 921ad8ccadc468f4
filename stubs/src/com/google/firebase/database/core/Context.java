// Stand-in for the not-served firebase-database core Context: only the member this project calls.
// It asks the token provider for a token and reports the answer to the callback on the executor.
package com.google.firebase.database.core;

import com.google.firebase.database.connection.ConnectionTokenProvider;

import java.util.concurrent.ScheduledExecutorService;

public class Context {
    public static void a(TokenProvider provider, ScheduledExecutorService executor, boolean forceRefresh,
            ConnectionTokenProvider.GetTokenCallback callback) {
        provider.getToken(forceRefresh, new TokenProvider.GetTokenCompletionListener() {
            @Override
            public void onSuccess(String token) {
                executor.execute(() -> callback.onSuccess(token));
            }

            @Override
            public void onError(String error) {
                executor.execute(() -> callback.onError(error));
            }
        });
    }
}
