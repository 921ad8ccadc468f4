// Stand-in for a Google Play services start hook that MainActivity calls before super.onCreate; no served library
// holds this class, and the host here has no Play services, so it does nothing.
package com.google.android.gms;

import android.app.Activity;

public final class activity {
    private activity() {
    }

    public static void onCreate(Activity activity) {
    }
}
