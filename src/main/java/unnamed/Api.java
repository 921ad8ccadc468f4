package unnamed;

/**
 * Describes one Google Play services API: its name, the builder of its client and the key that
 * finds that client.
 */
public final class Api {
    public final String name;
    public final ApiClientBuilder clientBuilder;
    public final AdRequestFactory clientKey;

    public Api(String name, ApiClientBuilder clientBuilder, AdRequestFactory clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }
}
