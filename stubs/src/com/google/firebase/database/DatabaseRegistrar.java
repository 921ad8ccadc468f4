// Stand-in for the not-served firebase-database DatabaseRegistrar: only the member this project
// calls. The database service is not rebuilt, so there is no component to create.
package com.google.firebase.database;

import com.google.firebase.components.ComponentContainer;

public class DatabaseRegistrar {
    public static Object a(ComponentContainer container) {
        throw new UnsupportedOperationException("firebase-database is not available in this build");
    }
}
