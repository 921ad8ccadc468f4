package unnamed;

/**
 * An ad request as the app builds it; request is what the SDK sends.
 */
public final class AdRequestWrapper {
    public final Object request;

    public AdRequestWrapper(Object request) {
        this.request = request;
    }
}
