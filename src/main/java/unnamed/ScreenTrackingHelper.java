/*
 * Helper that, on construction, builds a SessionState tied to itself and its app, and stamps both
 * its start and last-tick times with one elapsed-realtime reading. It also creates a runnable for
 * polling and one for checks, and makes its main-looper handler lazily.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;

public final class ScreenTrackingHelper extends BaseHelper {
    public CheckHandler handler;
    public boolean enabled = true;
    public final PollTask pollRunnable = new PollTask(14, this);
    public final SessionState timer;
    public final JobDispatcher checkRunnable;

    public ScreenTrackingHelper(MeasurementApp manager) {
        super(manager);
        SessionState timer = new SessionState();
        timer.helper = this;
        timer.task = new TrackingTask(timer, (MeasurementApp) app, 0);
        ((MeasurementApp) app).timeSource.getClass();
        // Elapsed realtime keeps counting through sleep and ignores wall-clock changes; one
        // reading sets both stamps, so they start equal.
        long now = SystemClock.elapsedRealtime();
        timer.startedAtMillis = now;
        timer.lastTickMillis = now;
        this.timer = timer;
        checkRunnable = new JobDispatcher(15, this);
    }

    /**
     * Checks initialization first, then creates the handler on the first call only; later calls
     * reuse it.
     */
    public final void ensureHandler() {
        checkInitialized();
        if (this.handler == null) {
            this.handler = new CheckHandler(Looper.getMainLooper(), 2);
        }
    }

    @Override
    public final boolean isDeferred() {
        return false;
    }
}
