// Stand-in for a not-served class of the Google Mobile Ads SDK (com.google.android.gms.internal.ads): only the members this project calls.
package com.google.android.gms.internal.ads;

import java.io.IOException;

/** A protocol buffer could not be parsed. */
public class zzgyn extends IOException {
    public zzgyn(String message) {
        super(message);
    }
}
