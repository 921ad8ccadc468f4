// Stand-in for a not-served class of the Google Mobile Ads SDK (com.google.android.gms.internal.ads): only the members this project calls.
package com.google.android.gms.internal.ads;

/** The network failed while reading the response. */
public class zzapc extends zzapq {
    public zzapc() {
    }
}
