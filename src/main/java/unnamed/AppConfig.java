package unnamed;

/** The app's ad settings; an opted-out user's click URLs get no measurement parameters. */
public final class AppConfig {
    public boolean optedOut;

    public final synchronized boolean isOptedOut() {
        return this.optedOut;
    }
}
