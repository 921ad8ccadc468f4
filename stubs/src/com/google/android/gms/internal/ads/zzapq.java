// Stand-in for a not-served class of the Google Mobile Ads SDK (com.google.android.gms.internal.ads): only the members this project calls.
package com.google.android.gms.internal.ads;

/** A failed network request of the ads SDK's copy of Volley. */
public class zzapq extends Exception {
    public zzapq() {
    }

    public zzapq(Throwable cause) {
        super(cause);
    }
}
