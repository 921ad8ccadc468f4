/*
 * Expands the home fragment's static sliding panel when run, and does nothing while that panel is
 * null.
 */
package unnamed;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/** Opens the home's app drawer panel. */
public final class ShowPanelTask implements Runnable {
    @Override
    public final void run() {
        if (JarvisHomeFragment.slidingPanel != null) {
            JarvisHomeFragment.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }
}
