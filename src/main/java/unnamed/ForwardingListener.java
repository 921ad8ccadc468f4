/*
 * Passes the isVisible flag of each AdEvent straight to the AdExposureTracker's setExposed.
 */
package unnamed;

public final class ForwardingListener implements ExposureListener {
    public final AdExposureTracker listener;

    public ForwardingListener(AdExposureTracker tracker) {
        this.listener = tracker;
    }

    @Override
    public final void onEvent(final AdEvent event) {
        this.listener.setExposed(event.isVisible);
    }
}
