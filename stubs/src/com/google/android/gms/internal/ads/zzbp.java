// Stand-in for a not-served class of the Google Mobile Ads SDK (com.google.android.gms.internal.ads): only the members this project calls.
package com.google.android.gms.internal.ads;

/** A failure of the bundled media player. */
public class zzbp extends Exception {
    public zzbp(String message, Throwable cause) {
        super(message, cause);
    }
}
