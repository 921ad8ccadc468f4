package unnamed;

import java.util.ArrayDeque;

/**
 * The measurement component that registers trigger URIs one at a time from a queue and records
 * screen events.
 */
public final class Host extends BaseHelper {
    public boolean registering;
    public int attempts = 1;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public String lastCategory;
    public String lastScreenName;
    public long lastEventTime;

    public Host(MeasurementApp app) {
        super(app);
    }

    @Override
    public final boolean isDeferred() {
        return false;
    }

    /** Runs the queued registrations until one starts registering again. */
    public final void drainQueue() {
        checkState();
        while (!this.registering) {
            Runnable next = this.queue.poll();
            if (next == null) {
                return;
            }
            next.run();
        }
    }

    /** Keeps the screen of the latest event. */
    public final void recordEvent(long timestamp, Object category, String origin, String screenName) {
        this.lastEventTime = timestamp;
        this.lastCategory = category == null ? origin : String.valueOf(category);
        this.lastScreenName = screenName;
    }
}
