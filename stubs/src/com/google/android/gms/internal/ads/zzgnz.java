// Stand-in for a not-served class of the Google Mobile Ads SDK (com.google.android.gms.internal.ads): only the members this project calls.
package com.google.android.gms.internal.ads;

/** A failure the crypto code did not expect (a bug, not bad input). */
public class zzgnz extends RuntimeException {
    public zzgnz(Throwable cause) {
        super(cause);
    }
}
