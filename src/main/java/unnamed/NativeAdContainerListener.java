package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Ad slot of MainActivity's background sheet: a loaded ad replaces the placeholder in the
 * container; when no ad comes, the placeholder goes and the slot stays empty.
 */
public final class NativeAdContainerListener implements NativeAdListener {
    public final View placeholder;
    public final int kind;
    public final ViewGroup container;

    public NativeAdContainerListener(View placeholder, int kind, ViewGroup container) {
        this.placeholder = placeholder;
        this.kind = kind;
        this.container = container;
    }

    @Override
    public void onAdLoaded(NativeAdView nativeAdView) {
        placeholder.setVisibility(View.GONE);
        container.removeAllViews();
        container.addView(nativeAdView);
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void release() {
        placeholder.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
    }
}
