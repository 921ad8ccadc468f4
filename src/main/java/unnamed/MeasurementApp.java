package unnamed;

import android.content.Context;

/**
 * Holds the components of the measurement SDK for one app. Components are looked up through the
 * require helpers, which fail when a component was never created.
 */
public final class MeasurementApp {
    public Context context;
    public TimeSource timeSource;
    public MeasurementConfig config;
    public MeasurementLogger logger;
    public MeasurementSettings settings;
    public Lifecycle3 lifecycle;
    public AppIdentity identity;
    public MeasurementServiceClient client;
    public Host host;
    public SecondaryState secondaryState;
    public ScreenTrackingHelper screenTracking;
    public UtilComponent utilComponent;
    public ConfigComponent configComponent;
    public boolean enabled;

    /** The component must exist. */
    public static void ensureCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** The component must exist and, when it is a BaseHelper, be initialized. */
    public static void ensureInitialized(Object component) {
        ensureCreated(component);
        if (component instanceof BaseHelper) {
            ((BaseHelper) component).checkInitialized();
        }
    }

    public final MeasurementServiceClient getClient() {
        ensureCreated(this.client);
        return this.client;
    }

    public final AppIdentity getIdentity() {
        ensureCreated(this.identity);
        return this.identity;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
