package unnamed;

import android.os.Bundle;

/**
 * Tracks the current screen. A new screen is first held as pending and becomes current when its
 * screen view is logged.
 */
public final class SecondaryState extends BaseHelper {
    public SessionInfo currentScreen;
    public SessionInfo pendingScreen;

    public SecondaryState(MeasurementApp app) {
        super(app);
    }

    @Override
    public final boolean isDeferred() {
        return false;
    }

    public final UtilComponent getAnalytics() {
        UtilComponent utils = this.app.utilComponent;
        MeasurementApp.ensureCreated(utils);
        return utils;
    }

    /** Makes current the screen now shown and logs the view with its parameters. */
    public final void logScreenView(SessionInfo previous, SessionInfo current, long timestamp, boolean foreground, Bundle params) {
        this.currentScreen = current;
        getLogger().debug.log(params, "Logging screen view at " + timestamp + ", params");
    }
}
