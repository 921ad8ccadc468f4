// Stand-in for a not-served class of the Google Mobile Ads SDK (com.google.android.gms.internal.ads): only the members this project calls.
package com.google.android.gms.internal.ads;

/** The server answered with an error other than 4xx. */
public class zzapo extends zzapq {
    public zzapo(int unused) {
    }
}
