// Stand-in for a not-served class of the Google Mobile Ads SDK (com.google.android.gms.internal.ads): only the members this project calls.
package com.google.android.gms.internal.ads;

/** A video sink failure, with the video format that was being rendered. */
public class zzabb extends Exception {
    public final Object format;

    public zzabb(Throwable cause, Object format) {
        super(cause);
        this.format = format;
    }
}
