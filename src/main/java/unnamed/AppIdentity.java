package unnamed;

/**
 * The identity the measurement SDK reports the app under.
 */
public final class AppIdentity {
    public final String appId;

    public AppIdentity(String appId) {
        this.appId = appId;
    }

    public final String getAppId() {
        return this.appId;
    }
}
