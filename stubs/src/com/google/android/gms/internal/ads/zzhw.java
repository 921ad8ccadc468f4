// Stand-in for a not-served class of the Google Mobile Ads SDK (com.google.android.gms.internal.ads): only the members this project calls.
package com.google.android.gms.internal.ads;

/** A failure while rendering media in the bundled player. */
public class zzhw extends zzbp {
    public zzhw(String message, Throwable cause) {
        super(message, cause);
    }
}
