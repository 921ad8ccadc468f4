/*
 * A callback that receives a loaded NativeAdView and offers a no-argument release.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeAdView;

public interface NativeAdListener {
    void onAdLoaded(NativeAdView nativeAdView);

    void release();
}
