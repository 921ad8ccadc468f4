// Stand-in for a not-served class of the Google Mobile Ads SDK (com.google.android.gms.internal.ads): only the members this project calls.
package com.google.android.gms.internal.ads;

/** A mediation adapter could not be created or could not load. */
public class zzffn extends Exception {
    public zzffn(String message) {
        super(message);
    }

    public zzffn(Throwable cause) {
        super(cause);
    }
}
