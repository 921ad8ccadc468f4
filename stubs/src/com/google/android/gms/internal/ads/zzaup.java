// Stand-in for a not-served class of the Google Mobile Ads SDK (com.google.android.gms.internal.ads): only the members this project calls.
package com.google.android.gms.internal.ads;

/** Ad signals could not be collected or added to a URL. */
public class zzaup extends Exception {
    public zzaup(String message) {
        super(message);
    }
}
