// Stand-in for a not-served class of the Google Mobile Ads SDK (com.google.android.gms.internal.ads): only the members this project calls.
package com.google.android.gms.internal.ads;

import unnamed.WindowVisibilityListener;

/** The ads SDK's ExoPlayer video adapter; f is told of its events. */
public class zzccc {
    public WindowVisibilityListener f;
}
