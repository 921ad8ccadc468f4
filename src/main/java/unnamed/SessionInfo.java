package unnamed;

/**
 * A screen as the session tracking sees it: its class, its name and when it was shown.
 */
public final class SessionInfo {
    public final String screenClass;
    public final String screenName;
    public final long timestamp;

    public SessionInfo(String screenClass, String screenName, long timestamp) {
        this.screenClass = screenClass;
        this.screenName = screenName;
        this.timestamp = timestamp;
    }
}
