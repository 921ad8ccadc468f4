package unnamed;

/** The settings an ad request was made with; restricted requests collect no extra signals. */
public final class RequestSettings {
    public final boolean restricted;

    public RequestSettings(boolean restricted) {
        this.restricted = restricted;
    }

    public final boolean isRestricted() {
        return this.restricted;
    }
}
