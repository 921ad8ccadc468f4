package unnamed;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import github.chenupt.dragtoplayout.DragTopLayout;

/** A single tap on an empty part of the home closes what is open over it. */
public final class HomeActions {
    private HomeActions() {
    }

    public static void onSingleTap() {
        PopupHelper.dismissPopup();
        if (JarvisHomeFragment.dragTopLayout != null && JarvisHomeFragment.dragTopLayout.getState() == DragTopLayout.PanelState.EXPANDED) {
            JarvisHomeFragment.dragTopLayout.closeTopView(true);
        }
        if (JarvisHomeFragment.slidingPanel != null && JarvisHomeFragment.slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            JarvisHomeFragment.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }
}
