package unnamed;

/**
 * Client side of the measurement service: holds the connected service and runs calls to it.
 */
public final class MeasurementServiceClient extends BaseHelper {
    public MeasurementService service;
    public long lastActivityMillis;

    public MeasurementServiceClient(MeasurementApp app) {
        super(app);
    }

    @Override
    public final boolean isDeferred() {
        return false;
    }

    /** The app data calls are made for. */
    public final Event createEvent(boolean includeDetails) {
        return new Event(this.app.getIdentity().getAppId());
    }

    /** Runs a call to the service; calls are made on the worker thread. */
    public final void post(Runnable call) {
        checkState();
        call.run();
    }

    public final void recordServiceActivity() {
        this.lastActivityMillis = System.currentTimeMillis();
    }
}
