package unnamed;

/** Tracks the activity an ad web view is shown in. */
public interface ActivityTracker {
}
