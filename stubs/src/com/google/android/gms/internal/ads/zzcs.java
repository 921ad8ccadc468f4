// Stand-in for a not-served class of the Google Mobile Ads SDK (com.google.android.gms.internal.ads): only the members this project calls.
package com.google.android.gms.internal.ads;

/** An audio format the bundled player's audio processor can't handle. */
public class zzcs extends Exception {
    public zzcs(Object format) {
        super("Unhandled input format: " + format);
    }
}
