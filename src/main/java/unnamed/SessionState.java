package unnamed;

/**
 * Times of the current session: when it started and when it was last active.
 */
public final class SessionState {
    public ScreenTrackingHelper helper;
    public TrackingTask task;
    public long startedAtMillis;
    public long lastTickMillis;
}
