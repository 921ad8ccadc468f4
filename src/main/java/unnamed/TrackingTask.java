package unnamed;

import android.os.SystemClock;

/**
 * Marks the session as active; start() posts it on the tracker's handler. kind tells the owner's
 * role (0: session timer).
 */
public final class TrackingTask implements Runnable {
    public final SessionState timer;
    public final MeasurementApp app;
    public final int kind;

    public TrackingTask(SessionState timer, MeasurementApp app, int kind) {
        this.timer = timer;
        this.app = app;
        this.kind = kind;
    }

    public final void start() {
        this.timer.helper.handler.post(this);
    }

    @Override
    public final void run() {
        this.timer.lastTickMillis = SystemClock.elapsedRealtime();
    }
}
