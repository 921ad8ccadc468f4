// Stand-in for a not-served class of the Google Mobile Ads SDK (com.google.android.gms.internal.ads): only the members this project calls.
package com.google.android.gms.internal.ads;

/** The server answered with a client error (4xx). */
public class zzaou extends zzapq {
    public zzaou(int unused) {
    }
}
