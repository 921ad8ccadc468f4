/*
 * Gives subclasses access to components of the inherited target, which must be a MeasurementApp or
 * each call throws ClassCastException. Each accessor reads one component and passes it to
 * MeasurementApp.ensureInitialized before returning it. shutdown does the same with the lifecycle
 * component before shutting it down.
 */
package unnamed;

public abstract class StateAccessorBase extends ServiceHolder {
    @Override
    public final void shutdown() {
        MeasurementApp target = (MeasurementApp) this.target;
        Lifecycle3 lifecycle = target.lifecycle;
        MeasurementApp.ensureInitialized(lifecycle);
        lifecycle.shutdown();
    }

    public final Host getPrimaryState() {
        MeasurementApp target = (MeasurementApp) this.target;
        Host host = target.host;
        MeasurementApp.ensureInitialized(host);
        return host;
    }

    public final SecondaryState getSecondaryState() {
        MeasurementApp target = (MeasurementApp) this.target;
        SecondaryState secondaryState = target.secondaryState;
        MeasurementApp.ensureInitialized(secondaryState);
        return secondaryState;
    }

    public final ScreenTrackingHelper getTertiaryState() {
        MeasurementApp target = (MeasurementApp) this.target;
        ScreenTrackingHelper screenTracking = target.screenTracking;
        MeasurementApp.ensureInitialized(screenTracking);
        return screenTracking;
    }

    public StateAccessorBase(MeasurementApp target) {
        super(target);
    }
}
