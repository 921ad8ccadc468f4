package unnamed;

import zennotec.launcher.jarvis.MainActivity;

/**
 * One listener object for several callers; kind picks the role and what target holds.
 * Kind 21: MainActivity's billing listener, which re-checks the purchases when billing is ready or
 * a purchase was acknowledged.
 */
public final class MultiListenerAdapter implements BillingStateListener, zennotec.launcher.jarvis.media.ArcSeekBar.OnArcSeekBarChangeListener, NativeAdListener {
    public final int kind;
    public final Object target;

    public MultiListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onBillingStateChanged() {
        ((MainActivity) target).queryActivePurchases();
    }

    /** Kind 27: ParallaxWallpaperFragment's native ad came; its grid shows it in the ad slots. */
    @Override
    public void onAdLoaded(com.google.android.gms.ads.nativead.NativeAdView nativeAdView) {
        ParallaxWallpaperFragment fragment = (ParallaxWallpaperFragment) target;
        fragment.loaded = true;
        fragment.contentView = nativeAdView;
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }

    /** Kind 27: no native ad for ParallaxWallpaperFragment, its grid has no ad slots. */
    @Override
    public void release() {
        ((ParallaxWallpaperFragment) target).loaded = false;
    }

    /** Kind 23: dragging the media widget's time arc seeks to that share of the track. */
    @Override
    public final void onProgressChanged(zennotec.launcher.jarvis.media.ArcSeekBar seekBar, int progress, boolean fromUser) {
        zennotec.launcher.jarvis.media.MediaWidgetActivity activity = (zennotec.launcher.jarvis.media.MediaWidgetActivity) target;
        if (fromUser && activity.mediaController != null && activity.mediaController.getMetadata() != null) {
            long duration = activity.mediaController.getMetadata().getLong(android.media.MediaMetadata.METADATA_KEY_DURATION);
            activity.mediaController.getTransportControls().seekTo(duration * progress / seekBar.getMax());
        }
    }
}
