// Stand-in for a not-served class of the Google Mobile Ads SDK (com.google.android.gms.internal.ads): only the members this project calls.
package com.google.android.gms.internal.ads;

/** The ads JavaScript engine could not be had. */
public class zzbnd extends Exception {
    public zzbnd(String message) {
        super(message);
    }
}
