package unnamed;

/** A background task of the ads SDK; kind 22 sets up an ErrorReporter and releases its waiters. */
public final class IndexedTask implements Runnable {
    public final int kind;
    public final Object owner;

    public IndexedTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        ErrorReporter reporter = (ErrorReporter) this.owner;
        try {
            ConfigKeys.init(reporter.app.context);
            reporter.enabled = (Boolean) ExperimentFlags.CLEARCUT_ENABLED.read();
            if (reporter.enabled && ErrorReporter.eventSink == null) {
                ErrorReporter.eventSink = new EventLogger();
            }
        } finally {
            ErrorReporter.initialized.open();
        }
    }
}
