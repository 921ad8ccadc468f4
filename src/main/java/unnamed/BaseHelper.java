package unnamed;

/**
 * Base of the measurement components: gives access to the app's logger and settings, and checks
 * that a component is initialized and called on the worker thread.
 */
public abstract class BaseHelper {
    public final MeasurementApp app;
    public boolean initialized;

    public BaseHelper(MeasurementApp app) {
        Checks.checkNotNull(app);
        this.app = app;
    }

    /** A deferred component is left uninitialized by initialize(). */
    public abstract boolean isDeferred();

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!isDeferred()) {
            this.initialized = true;
        }
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /** Checks that the call runs on the measurement worker thread. */
    public final void checkState() {
        Lifecycle3 lifecycle = this.app.lifecycle;
        MeasurementApp.ensureCreated(lifecycle);
        lifecycle.checkOnWorkerThread();
    }

    public final MeasurementLogger getLogger() {
        MeasurementLogger logger = this.app.logger;
        MeasurementApp.ensureCreated(logger);
        return logger;
    }

    public final MeasurementSettings getSettings() {
        MeasurementSettings settings = this.app.settings;
        MeasurementApp.ensureCreated(settings);
        return settings;
    }
}
