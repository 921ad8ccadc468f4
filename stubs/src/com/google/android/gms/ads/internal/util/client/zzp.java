// Stand-in for the not-served Google Mobile Ads SDK (play-services-ads): only the members this project calls.
// Ads are not served here: nothing ever fills.
package com.google.android.gms.ads.internal.util.client;

/** Thrown when a dynamite (remotely loaded) ads module can't be created. */
public final class zzp extends Exception {
    public zzp(Throwable cause) {
        super(cause);
    }
}
