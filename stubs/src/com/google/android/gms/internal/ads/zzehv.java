// Stand-in for a not-served class of the Google Mobile Ads SDK (com.google.android.gms.internal.ads): only the members this project calls.
package com.google.android.gms.internal.ads;

/** An ad load failure with its SDK error code. */
public class zzehv extends Exception {
    public zzehv(int errorCode, String message) {
        super("Error " + errorCode + ": " + message);
    }
}
