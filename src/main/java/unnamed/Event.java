package unnamed;

/**
 * The app data a call to the measurement service is made for; id is the app id.
 */
public final class Event {
    public final String id;

    public Event(String id) {
        this.id = id;
    }
}
