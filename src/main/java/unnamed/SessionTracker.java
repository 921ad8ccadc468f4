package unnamed;

/** Tracks the ad request sessions of the app. */
public interface SessionTracker {
}
