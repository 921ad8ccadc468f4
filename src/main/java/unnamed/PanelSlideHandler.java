package unnamed;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * The app drawer panel of the home page: while it slides up the home fades out and the arrows
 * with it; collapsed, both are back in full.
 */
public final class PanelSlideHandler implements SlidingUpPanelLayout.PanelSlideListener {
    public final JarvisHomeFragment fragment;

    public PanelSlideHandler(JarvisHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPanelSlide(View panel, float slideOffset) {
        float alpha = 1f - slideOffset;
        if (JarvisHomeFragment.mainLayout != null) {
            JarvisHomeFragment.mainLayout.setAlpha(alpha);
        }
        if (fragment.dragBottomLayout != null) {
            fragment.dragBottomLayout.setAlpha(alpha);
        }
        if (fragment.allAppsContainer != null) {
            // The drawer rises into place as the panel opens.
            fragment.allAppsContainer.setTranslationY(JarvisHomeFragment.screenHeight * 10 / 100 * alpha);
        }
    }

    @Override
    public final void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            onPanelSlide(panel, 0f);
        } else if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            onPanelSlide(panel, 1f);
        }
    }
}
