// Stand-in for a not-served class of the Google Mobile Ads SDK (com.google.android.gms.internal.ads): only the members this project calls.
package com.google.android.gms.internal.ads;

/** No connection to the server could be made. */
public class zzape extends zzapq {
    public zzape(Throwable cause) {
        super(cause);
    }
}
