package unnamed;

/**
 * Runs when the app has stayed paused: it marks the app as gone to the background, in the stored
 * settings and in its tracker.
 */
public final class PauseTimeoutRunnable implements Runnable {
    public final JobDispatcher dispatcher;
    public final long wallTime;
    public final long pauseTime;

    public PauseTimeoutRunnable(JobDispatcher dispatcher, long wallTime, long pauseTime) {
        this.dispatcher = dispatcher;
        this.wallTime = wallTime;
        this.pauseTime = pauseTime;
    }

    @Override
    public final void run() {
        ScreenTrackingHelper tracker = (ScreenTrackingHelper) this.dispatcher.owner;
        tracker.getLogger().debug.log(this.pauseTime, "Application going to the background, paused at");
        tracker.getSettings().backgroundFlag.set(true);
        tracker.enabled = true;
    }
}
