package unnamed;

/** Holds the configuration (an AdRequestConfig) of an ad request. */
public final class AdRequestHolder {
    public final Object config;

    public AdRequestHolder(Object config) {
        this.config = config;
    }
}
