// Stand-in for a not-served class of the Google Mobile Ads SDK (com.google.android.gms.internal.ads): only the members this project calls.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

import unnamed.WindowVisibilityListener;

/** The ads SDK's media-player video view: its event listener, last video bit rate, and visibility listener. */
public class zzcao {
    public static final HashMap G = new HashMap();

    public EventListener c;
    public Integer F;
    public WindowVisibilityListener D;

    /** Told of the video view's events, by name with their parameters. */
    public interface EventListener {
        void a(String event, Map params);
    }
}
