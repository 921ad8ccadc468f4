// Stand-in for a not-served class of the Google Mobile Ads SDK (com.google.android.gms.internal.ads): only the members this project calls.
package com.google.android.gms.internal.ads;

/** The server refused the request's credentials (401 or 403). */
public class zzaop extends zzapq {
    public zzaop(int unused) {
    }
}
