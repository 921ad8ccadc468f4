// Stand-in for a not-served class of the Google Mobile Ads SDK (com.google.android.gms.internal.ads): only the members this project calls.
package com.google.android.gms.internal.ads;

/** An ad web view could not be created. */
public class zzcev extends Exception {
    public zzcev(String message, Throwable cause) {
        super(message, cause);
    }
}
