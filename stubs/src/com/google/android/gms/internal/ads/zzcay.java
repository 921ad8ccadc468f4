// Stand-in for a not-served class of the Google Mobile Ads SDK (com.google.android.gms.internal.ads): only the members this project calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

import unnamed.WindowVisibilityListener;

/** The controller of an ad video view: told of playback events and window visibility. */
public class zzcay implements WindowVisibilityListener {
    /** Playback reached a state the controller reports (the player is ready). */
    public void f() {
        Log.d("Ads", "Video ready.");
    }

    /** An event with name/value pairs, e.g. ("error", "what", ..., "extra", ...). */
    public void c(String event, String... params) {
        Log.d("Ads", "Video event " + event + " " + java.util.Arrays.toString(params));
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
    }
}
